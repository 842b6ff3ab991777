/*
 * Packages the manifest and resources with aapt once, then checks the generated R.java against the
 * committed one and the packaged app's label, icon and banner.
 */
package com.zalrezo.sticksprint;

import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.BeforeClass;
import org.junit.Test;

public class RTest {
    @BeforeClass
    public static void packageResources() throws Exception {
        // Setup fails unless aapt exits 0; -J target writes R.java under target, and -F writes the
        // package that the badging test reads.
        assertTrue(new ProcessBuilder(("aapt package -f -m -J target -M src/main/AndroidManifest.xml -S src/main/res"
                + " -I /usr/share/android-framework-res/framework-res.apk -F target/app.ap_").split(" ")).inheritIO().start().waitFor() == 0);
    }

    @Test
    public void aaptMakesTheCommittedR() throws Exception {
        String made = Files.readString(Path.of("target/com/zalrezo/sticksprint/R.java"));
        // The check uses endsWith, so the committed copy only has to match the tail of the
        // generated file; a failure prints the generated text.
        assertTrue(made, made.endsWith(Files.readString(Path.of("src/main/java/com/zalrezo/sticksprint/R.java"))));
    }

    @Test
    public void manifestNamesLabelIconAndBanner() throws Exception {
        String badging = new String(new ProcessBuilder("aapt dump badging target/app.ap_".split(" ")).start().getInputStream().readAllBytes());
        assertTrue(badging, badging.contains("label='Program' icon='res/drawable/app_icon.png' banner='res/drawable/app_banner.png'"));
    }
}
