// Stand-in for the Getui push SDK's pass-through message (com.igexin.sdk.message): the payload a
// run or a test hands to GTIntentService.
package com.igexin.sdk.message;

public class GTTransmitMessage {
    private final byte[] payload;

    public GTTransmitMessage(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
