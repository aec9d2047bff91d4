package com.lanrano.alerto_sos.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanrano.alerto_sos.WithBackend;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

/** The payment token the server computes for an order (pay/GeneateHash). */
public class GeneateHashTest extends WithBackend {

    /** "hash:" and the token, or "failed:" and the message, once the server has answered. */
    private static String generate(String txnId, String amount) throws Exception {
        AtomicReference<String> outcome = new AtomicReference<>();
        new GeneateHash(new GeneateHash.OnHashGeneratedListener() {
            @Override
            public void onHashGenerated(String hash) {
                outcome.set("hash:" + hash);
            }

            @Override
            public void onHashGenerationFailed(String errorMessage) {
                outcome.set("failed:" + errorMessage);
            }
        }).generateHash("YOUR_MERCHANT_ID", txnId, amount, "", "CUST_9000000042", "9000000042", "a@example.org",
                "", "", "", "", "", "", "", "", "", "ANDROIDSH2", "INR", 14);
        waitFor(() -> outcome.get() != null);
        return outcome.get();
    }

    @Test
    public void anOrderWithoutIdIsRefused() throws Exception {
        assertTrue(generate("ORDER00001", "1416.00").startsWith("hash:"));
        assertEquals("failed:Failed to generate hash", generate("", "1416.00"));
    }
}
