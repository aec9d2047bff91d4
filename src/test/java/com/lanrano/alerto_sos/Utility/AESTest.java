package com.lanrano.alerto_sos.Utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AESTest {

    @Test
    public void aContactSavedByTheAddDialogIsReadBackByTheSosSide() {
        // DialogAddEmergencyPopup.saveContacts writes "name,number,email,code,installed;" ...
        String saved = AES.Encrypt("Asha", AES.KEY) + "," + AES.Encrypt("9876543210", AES.KEY) + ","
                + "asha@gmail.com," + AES.Encrypt("4321", AES.KEY) + ",1;"
                + AES.Encrypt("Ravi", AES.KEY) + "," + AES.Encrypt("9123456780", AES.KEY) + ",,"
                + AES.Encrypt("", AES.KEY) + ",0;";

        // ... and the SOS side splits it and decrypts name and number (SOSEmergencyService, Call).
        String[] contacts = saved.split(";");
        assertEquals(2, contacts.length);
        String[] first = contacts[0].split(",");
        String[] second = contacts[1].split(",");
        assertEquals(5, first.length);
        assertEquals(5, second.length);
        assertEquals("Asha", AES.Decrypt(first[0], AES.KEY));
        assertEquals("9876543210", AES.Decrypt(first[1], AES.KEY));
        assertEquals("4321", AES.Decrypt(first[3], AES.KEY));
        assertEquals("9123456780", AES.Decrypt(second[1], AES.KEY));
        assertEquals("", AES.Decrypt(second[3], AES.KEY));
    }

    @Test
    public void aNumberEncryptsTheSameEachTimeSoTheServerCanLookItUp() {
        // ActivityTracking asks for the contacts whose stored Number equals its own encrypted number.
        String stored = AES.Encrypt("9876543210", AES.KEY);
        assertEquals(stored, AES.Encrypt("9876543210", AES.KEY));
        // positions go up as text and come back as the same double (FirstLocationUploader, ActivityNewCircle)
        assertEquals(18.5204, Double.parseDouble(AES.Decrypt(AES.Encrypt(String.valueOf(18.5204), AES.KEY), AES.KEY)), 0);
    }

    @Test
    public void textNotEncryptedWithTheKeyThrows() {
        // ActivityTracking falls back to the raw stored name when decryption throws.
        assertThrows(RuntimeException.class, () -> AES.Decrypt("Asha", AES.KEY));
        assertThrows(RuntimeException.class, () -> AES.Decrypt(AES.Encrypt("Asha", "another key"), AES.KEY));
    }
}
