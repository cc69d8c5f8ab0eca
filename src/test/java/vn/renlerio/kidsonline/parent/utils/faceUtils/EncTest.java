package vn.renlerio.kidsonline.parent.utils.faceUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EncTest {

    @Test
    public void stringsRoundTripAndTamperedTextFailsTheMac() {
        for (String text : new String[]{"Nguyễn Văn An", "{\"student_id\":12,\"temperature\":36.5}"}) {
            byte[] encrypted = Enc.encrypt(text);
            assertFalse(new String(encrypted, StandardCharsets.UTF_8).contains(text));
            assertEquals(text, Enc.decrypt(encrypted));
        }

        // Text form IV:MAC:ciphertext. Flipping the case bit of the IV byte over the 'N' of
        // s:16:"Nguyễn..." would decrypt to "nguyễn..." without the MAC; with it, decrypt gives
        // the input back undecrypted.
        String[] parts = new String(Enc.encrypt("Nguyễn Văn An"), StandardCharsets.UTF_8).split(":");
        byte[] iv = Base64.getDecoder().decode(parts[0]);
        iv[6] ^= 0x20;
        byte[] tampered = (Base64.getEncoder().encodeToString(iv) + ":" + parts[1] + ":" + parts[2])
                .getBytes(StandardCharsets.UTF_8);
        assertEquals(new String(tampered, StandardCharsets.UTF_8), Enc.decrypt(tampered));
    }
}
