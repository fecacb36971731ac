/*
 * Checks the text the reading screen composes for sharing, and that ShareShlokaVia passes it on
 * unchanged through its share and WhatsApp buttons.
 */
package com.nornedor.bhagavadgitagujrati;

import static com.nornedor.bhagavadgitagujrati.AppFlow.click;
import static com.nornedor.bhagavadgitagujrati.AppFlow.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    @Test
    public void shareSendsTheComposedShlokaOn() throws Exception {
        ReadShloka read = AppFlow.shloka(AppFlow.home(), 3, 2);
        Intent toShare = click(read, R.id.share_naviBarBtn);
        // The text starts with a chapter and shloka heading, holds the shloka, its meaning and a
        // PURPORT section, and ends with the web store link.
        String text = toShare.getStringExtra("SMSData");
        assertTrue(text.startsWith("શ્રીમદ્ ભગવદ્ ગીતા અધ્યાય: 3\nશ્લોક 2\n"));
        assertTrue(text.contains("અધ્યાય 3, શ્લોક 2 નો પાઠ"));
        assertTrue(text.contains("અધ્યાય 3, શ્લોક 2 નો અર્થ"));
        assertTrue(text.contains("PURPORT:\nઅધ્યાય 3, શ્લોક 2 નું તાત્પર્ય"));
        assertTrue(text.endsWith("https://play.google.com/store/apps/details?id=com.nornedor.bhagavadgitagujrati"));

        ShareShlokaVia via = open(toShare, ShareShlokaVia.class);
        Intent share = click(via, R.id.buttonShare);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(text, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        // The WhatsApp button also wraps its intent in a chooser, and the inner intent is tied to
        // the WhatsApp package.
        Intent whatsApp = (Intent) click(via, R.id.buttonWhatsApp).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", whatsApp.getPackage());
        assertEquals(text, whatsApp.getStringExtra(Intent.EXTRA_TEXT));
        click(via, R.id.buttonClose);
        assertTrue(via.isFinishing());

        // After one step to shloka 3, which has no purport, the composed text has no PURPORT
        // section.
        click(read, R.id.agala_naviBarBtn);
        assertFalse(click(read, R.id.share_naviBarBtn).getStringExtra("SMSData").contains("PURPORT"));
    }
}
