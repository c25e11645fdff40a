package com.ralrobex.filemanager.preview;

import org.junit.Test;

import java.io.File;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MimeTypesTest {

    @Test
    public void kindsByExtensionIgnoringCase() {
        assertTrue(MimeTypes.isApk(new File("/s/App.APK")));
        assertFalse(MimeTypes.isApk(new File("/s/apk")));
        assertTrue(MimeTypes.isArchive(new File("/s/a.tar.gz")));
        assertTrue(MimeTypes.isArchive(new File("/s/a.zip")));
        assertTrue(MimeTypes.isDocument(new File("/s/a.pdf")));
        assertTrue(MimeTypes.isLog(new File("/s/btsnoop_hci.log")));
        assertFalse(MimeTypes.isLog(new File("/s/btsnoop_hci.log.last")));
        assertTrue(MimeTypes.isTemp(new File("/s/x.TMP")));
        assertTrue(MimeTypes.isImage(new File("/s/p.jpeg")));
        assertTrue(MimeTypes.isAudio(new File("/s/s.mp3")));
        assertTrue(MimeTypes.isVideo(new File("/s/v.mp4")));
        assertFalse(MimeTypes.isVideo(new File("/s/v.mp3")));
        assertFalse(MimeTypes.isDocument(new File("/s/.nomedia")));
    }
}
