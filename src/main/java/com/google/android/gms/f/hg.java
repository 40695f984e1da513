package com.google.android.gms.f;

/**
 * One round over a shared he state; the arrays are the round's input and output blocks.
 */
public interface hg {
    void a(byte[] in, byte[] out);
}
