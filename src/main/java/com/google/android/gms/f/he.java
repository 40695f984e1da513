/*
 * Holds nothing but public int fields with no methods or constructor logic, so every field starts
 * at 0 and any code in the package can read or overwrite it directly.
 */
package com.google.android.gms.f;

/**
 * The shared state of the hg rounds: integer words that each round reads and rewrites in place.
 */
public final class he {
    /**
     * These fields are plain and unsynchronized, so code that shares one instance across threads
     * must order its own reads and writes.
     */
    public int A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, a, b;
    public int c, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v, w, x, y, z, aA, aB, aC;
    public int aD, aE, aF, aG, aH, aI, aJ, aK, aL, aM, aN, aO, aP, aQ, aR, aS, aT, aU, aV, aW, aX;
    public int aY, aZ, aa, ab, ac, ad, ae, af, ag, ah, ai, aj, ak, al, am, an, ao, ap, aq, ar, as;
    public int at, au, av, aw, ax, ay, az, bA, bB, bC, bD, bE, bF, bG, bH, bI, bJ, bK, bL, bM, bN;
    public int bO, bP, bQ, bR, bS, bT, bU, bV, bW, bX, bY, bZ, ba, bb, bc, bd, be, bf, bg, bh, bi;
    public int bj, bk, bl, bm, bn, bo, bp, bq, br, bs, bt, bu, bv, bw, bx, by, bz, cA, cB, cC, cD;
    public int cE, cF, cG, cH, cI, cJ, cK, cL, cM, ca, cb, cc, cd, ce, cf, cg, ch, ci, cj, ck, cl;
    public int cm, cn, co, cp, cq, cr, cs, ct, cu, cv, cw, cx, cy, cz;
}
