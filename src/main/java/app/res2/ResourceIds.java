/*
 * Declares shared lookup data and nothing else: several hundred int constants holding small
 * indices from 0 to 73, and int arrays of large values that those indices are used to read, two of
 * them empty. There are no methods or instance members, so any behaviour comes from how callers
 * pair a constant with an array. Each index constant is a compile-time constant copied into its
 * callers, while each array is a single object built once when the class is initialized and shared
 * by every reader. Nothing in the code ties a given constant to a given array, so an index is
 * usable only where it is less than that array's length.
 */
package app.res2;

/**
 * Styled-attribute id arrays and the attribute indices used to read them.
 */
public final class ResourceIds {
    /**
     * A static final int with a literal initializer is a constant variable, so javac copies its
     * value into every class that reads it; after changing a number here, every user must be
     * recompiled or it keeps reading the old value.
     */
    public static final int RES_A0 = 3;
    /**
     * Values are not unique: RES_A0, RES_A2, RES_A6 and RES_A7 all equal 3. Two constants
     * comparing equal says nothing about them naming the same slot, and two such constants cannot
     * both be case labels in one switch, which would fail to compile.
     */
    public static final int RES_A1 = 1;
    public static final int RES_A2 = 3;
    public static final int RES_A3 = 5;
    public static final int RES_A4 = 2;
    /**
     * From RES_A6 to RES_Z6 each value equals its 0-suffixed namesake, from 3 for A up to 28 for
     * Z; for example RES_K6 and RES_K0 are both 13, though they are declared separately.
     */
    public static final int RES_A6 = 3;
    public static final int RES_A7 = 3;
    /**
     * Constants ending in 8 rise one per letter from 39 here to RES_W8 = 61. An index of 39 needs
     * an array of at least 40 elements: it reads inside RES_ARRAY_x0, which has 42, but throws
     * ArrayIndexOutOfBoundsException on RES_ARRAY_a, which has 29.
     */
    public static final int RES_A8 = 39;
    /**
     * The uppercase 0-suffixed constants rise by exactly one per letter, from RES_A0 = 3 through
     * RES_Z0 = 28, and the count carries on through RES_a1 = 29 up to RES_i1 = 37.
     */
    public static final int RES_B0 = 4;
    public static final int RES_B2 = 4;
    public static final int RES_B3 = 6;
    public static final int RES_B4 = 3;
    public static final int RES_B6 = 4;
    public static final int RES_B7 = 4;
    public static final int RES_B8 = 40;
    public static final int RES_C0 = 5;
    /**
     * Zero is the only index that one-element arrays such as RES_ARRAY_b, RES_ARRAY_q0 or
     * RES_ARRAY_B9 accept; any of the many zero-valued constants works with them, and any larger
     * one throws ArrayIndexOutOfBoundsException.
     */
    public static final int RES_C1 = 0;
    public static final int RES_C2 = 5;
    public static final int RES_C4 = 4;
    public static final int RES_C6 = 5;
    public static final int RES_C7 = 5;
    public static final int RES_C8 = 41;
    public static final int RES_D0 = 6;
    public static final int RES_D1 = 1;
    public static final int RES_D2 = 6;
    public static final int RES_D3 = 0;
    public static final int RES_D4 = 5;
    public static final int RES_D6 = 6;
    public static final int RES_D7 = 6;
    public static final int RES_D8 = 42;
    public static final int RES_E0 = 7;
    public static final int RES_E1 = 2;
    public static final int RES_E2 = 7;
    public static final int RES_E3 = 1;
    public static final int RES_E4 = 6;
    public static final int RES_E6 = 7;
    public static final int RES_E7 = 7;
    public static final int RES_E8 = 43;
    public static final int RES_F0 = 8;
    public static final int RES_F2 = 8;
    public static final int RES_F3 = 2;
    public static final int RES_F4 = 7;
    public static final int RES_F6 = 8;
    public static final int RES_F7 = 8;
    public static final int RES_F8 = 44;
    public static final int RES_G0 = 9;
    public static final int RES_G1 = 0;
    public static final int RES_G2 = 9;
    public static final int RES_G3 = 3;
    /**
     * The 4-suffixed run goes from 2 to 7 across RES_A4 to RES_F4, jumps to 11 here and 12 at
     * RES_H4, then restarts at RES_J4 = 0. No step rule predicts the next value, so each one must
     * be read from its own line.
     */
    public static final int RES_G4 = 11;
    public static final int RES_G6 = 9;
    public static final int RES_G7 = 9;
    public static final int RES_G8 = 45;
    /**
     * Constants with one letter after RES_ count 1 to 9 from RES_H to RES_P, while RES_T to RES_Z
     * count 0 to 6. The two series overlap, so RES_H and RES_U are both 1, and RES_P is the
     * largest at 9.
     */
    public static final int RES_H = 1;
    public static final int RES_H0 = 10;
    public static final int RES_H1 = 1;
    public static final int RES_H2 = 10;
    public static final int RES_H3 = 4;
    public static final int RES_H4 = 12;
    public static final int RES_H6 = 10;
    public static final int RES_H7 = 10;
    public static final int RES_H8 = 46;
    public static final int RES_I = 2;
    public static final int RES_I0 = 11;
    public static final int RES_I1 = 2;
    public static final int RES_I2 = 11;
    public static final int RES_I3 = 5;
    public static final int RES_I6 = 11;
    /**
     * The 7-suffixed values track the 6-suffixed ones up to RES_H7 = 10, then read 12 here and 14
     * at RES_J7 before restarting at RES_L7 = 0.
     */
    public static final int RES_I7 = 12;
    public static final int RES_I8 = 47;
    public static final int RES_J = 3;
    public static final int RES_J0 = 12;
    public static final int RES_J1 = 3;
    public static final int RES_J2 = 12;
    public static final int RES_J3 = 6;
    public static final int RES_J4 = 0;
    public static final int RES_J6 = 12;
    public static final int RES_J7 = 14;
    public static final int RES_J8 = 48;
    public static final int RES_K = 4;
    public static final int RES_K0 = 13;
    public static final int RES_K1 = 4;
    /**
     * The 2-suffixed values match the 0-suffixed ones through RES_J2 = 12, then read 15 here and
     * 16 at RES_L2, and restart from 0 at RES_N2.
     */
    public static final int RES_K2 = 15;
    public static final int RES_K3 = 7;
    public static final int RES_K4 = 1;
    /**
     * No constant ending in 5 exceeds 4, so every one of them is in range for any array of five or
     * more elements, such as RES_ARRAY_n3 or RES_ARRAY_A5.
     */
    public static final int RES_K5 = 0;
    public static final int RES_K6 = 13;
    public static final int RES_K8 = 49;
    public static final int RES_L = 5;
    public static final int RES_L0 = 14;
    public static final int RES_L1 = 5;
    public static final int RES_L2 = 16;
    public static final int RES_L3 = 8;
    public static final int RES_L4 = 2;
    public static final int RES_L6 = 14;
    public static final int RES_L7 = 0;
    public static final int RES_L8 = 50;
    public static final int RES_M = 6;
    public static final int RES_M0 = 15;
    public static final int RES_M1 = 6;
    public static final int RES_M3 = 9;
    public static final int RES_M4 = 3;
    public static final int RES_M5 = 0;
    public static final int RES_M6 = 15;
    public static final int RES_M8 = 51;
    public static final int RES_N = 7;
    public static final int RES_N0 = 16;
    public static final int RES_N1 = 7;
    public static final int RES_N2 = 0;
    public static final int RES_N3 = 10;
    public static final int RES_N4 = 4;
    public static final int RES_N5 = 1;
    public static final int RES_N6 = 16;
    public static final int RES_N7 = 0;
    /**
     * An index of 52 needs at least 53 elements. RES_ARRAY_x0, with 42, and RES_ARRAY_D5, with 36,
     * are too short, while RES_ARRAY_E, with more than 74, can take it.
     */
    public static final int RES_N8 = 52;
    public static final int RES_O = 8;
    public static final int RES_O0 = 17;
    public static final int RES_O1 = 8;
    public static final int RES_O3 = 11;
    public static final int RES_O4 = 6;
    public static final int RES_O6 = 17;
    public static final int RES_O7 = 1;
    public static final int RES_O8 = 53;
    public static final int RES_P = 9;
    public static final int RES_P0 = 18;
    public static final int RES_P1 = 9;
    public static final int RES_P2 = 0;
    public static final int RES_P3 = 12;
    public static final int RES_P4 = 7;
    public static final int RES_P6 = 18;
    public static final int RES_P7 = 2;
    public static final int RES_P8 = 54;
    public static final int RES_Q0 = 19;
    public static final int RES_Q1 = 10;
    public static final int RES_Q2 = 1;
    public static final int RES_Q3 = 13;
    public static final int RES_Q4 = 8;
    public static final int RES_Q5 = 0;
    public static final int RES_Q6 = 19;
    public static final int RES_Q7 = 3;
    public static final int RES_Q8 = 55;
    public static final int RES_R0 = 20;
    public static final int RES_R1 = 11;
    public static final int RES_R3 = 14;
    public static final int RES_R4 = 9;
    public static final int RES_R6 = 20;
    public static final int RES_R7 = 4;
    public static final int RES_R8 = 56;
    public static final int RES_S0 = 21;
    public static final int RES_S1 = 12;
    public static final int RES_S3 = 15;
    public static final int RES_S4 = 10;
    public static final int RES_S6 = 21;
    public static final int RES_S7 = 5;
    public static final int RES_S8 = 57;
    public static final int RES_T = 0;
    public static final int RES_T0 = 22;
    public static final int RES_T1 = 13;
    public static final int RES_T3 = 16;
    public static final int RES_T5 = 0;
    public static final int RES_T6 = 22;
    public static final int RES_T7 = 6;
    public static final int RES_T8 = 58;
    public static final int RES_U = 1;
    public static final int RES_U0 = 23;
    public static final int RES_U1 = 14;
    public static final int RES_U2 = 0;
    /**
     * The 3-suffixed run counts 0 to 16 from RES_D3 to RES_T3, resumes at 19 here with 20 and 21
     * at RES_V3 and RES_W3, and restarts at RES_Y3 = 0; no constant ending in 3 holds 17 or 18.
     */
    public static final int RES_U3 = 19;
    public static final int RES_U6 = 23;
    public static final int RES_U7 = 7;
    public static final int RES_U8 = 59;
    public static final int RES_V = 2;
    public static final int RES_V0 = 24;
    public static final int RES_V1 = 15;
    public static final int RES_V2 = 1;
    public static final int RES_V3 = 20;
    public static final int RES_V6 = 24;
    public static final int RES_V7 = 8;
    public static final int RES_V8 = 60;
    public static final int RES_W = 3;
    public static final int RES_W0 = 25;
    public static final int RES_W1 = 16;
    public static final int RES_W2 = 2;
    public static final int RES_W3 = 21;
    public static final int RES_W4 = 0;
    public static final int RES_W6 = 25;
    public static final int RES_W7 = 9;
    public static final int RES_W8 = 61;
    public static final int RES_X = 4;
    public static final int RES_X0 = 26;
    public static final int RES_X1 = 17;
    public static final int RES_X4 = 1;
    public static final int RES_X5 = 0;
    public static final int RES_X6 = 26;
    public static final int RES_X7 = 10;
    /**
     * The 8-suffixed run skips 62 and 63 here, and no constant anywhere in the class holds either
     * value. From 64 the run continues through RES_Y8, RES_Z8 and RES_a9 to RES_g9 without gaps up
     * to 73, the largest value declared.
     */
    public static final int RES_X8 = 64;
    public static final int RES_Y = 5;
    public static final int RES_Y0 = 27;
    public static final int RES_Y1 = 18;
    public static final int RES_Y3 = 0;
    public static final int RES_Y5 = 1;
    public static final int RES_Y6 = 27;
    public static final int RES_Y7 = 11;
    public static final int RES_Y8 = 65;
    public static final int RES_Z = 6;
    public static final int RES_Z0 = 28;
    public static final int RES_Z1 = 19;
    public static final int RES_Z3 = 1;
    public static final int RES_Z4 = 0;
    public static final int RES_Z5 = 2;
    public static final int RES_Z6 = 28;
    public static final int RES_Z7 = 12;
    public static final int RES_Z8 = 66;
    /**
     * Lowercase 0-suffixed constants continue the RES_T to RES_Z count: 7 here, then one more per
     * letter up to 21 at RES_o0, then 23 at RES_p0, which leaves 22 out of this run.
     */
    public static final int RES_a0 = 7;
    public static final int RES_a1 = 29;
    public static final int RES_a2 = 20;
    public static final int RES_a4 = 2;
    public static final int RES_a5 = 1;
    public static final int RES_a6 = 3;
    public static final int RES_a7 = 29;
    /**
     * Lowercase 8-suffixed constants count from 13 here to RES_z8 = 38, and RES_A8 = 39 follows
     * directly, so the two cases together form one unbroken run from 13 to 61.
     */
    public static final int RES_a8 = 13;
    public static final int RES_a9 = 67;
    public static final int RES_b0 = 8;
    public static final int RES_b1 = 30;
    public static final int RES_b2 = 21;
    public static final int RES_b4 = 3;
    public static final int RES_b6 = 4;
    public static final int RES_b8 = 14;
    public static final int RES_b9 = 68;
    public static final int RES_c0 = 9;
    public static final int RES_c1 = 31;
    public static final int RES_c2 = 22;
    public static final int RES_c6 = 5;
    public static final int RES_c8 = 15;
    public static final int RES_c9 = 69;
    public static final int RES_d0 = 10;
    public static final int RES_d1 = 32;
    public static final int RES_d2 = 23;
    public static final int RES_d4 = 1;
    public static final int RES_d5 = 0;
    public static final int RES_d6 = 6;
    public static final int RES_d7 = 0;
    public static final int RES_d8 = 16;
    public static final int RES_d9 = 70;
    public static final int RES_e0 = 11;
    public static final int RES_e1 = 33;
    public static final int RES_e4 = 2;
    public static final int RES_e5 = 1;
    public static final int RES_e6 = 7;
    public static final int RES_e7 = 1;
    public static final int RES_e8 = 17;
    public static final int RES_e9 = 71;
    public static final int RES_f0 = 12;
    public static final int RES_f1 = 34;
    public static final int RES_f2 = 0;
    public static final int RES_f4 = 3;
    public static final int RES_f5 = 2;
    public static final int RES_f6 = 8;
    public static final int RES_f7 = 2;
    public static final int RES_f8 = 18;
    public static final int RES_f9 = 72;
    public static final int RES_g0 = 13;
    public static final int RES_g1 = 35;
    public static final int RES_g2 = 1;
    public static final int RES_g4 = 4;
    public static final int RES_g6 = 9;
    public static final int RES_g7 = 3;
    public static final int RES_g8 = 19;
    public static final int RES_g9 = 73;
    public static final int RES_h0 = 14;
    public static final int RES_h1 = 36;
    public static final int RES_h4 = 5;
    public static final int RES_h5 = 0;
    public static final int RES_h7 = 4;
    public static final int RES_h8 = 20;
    public static final int RES_i0 = 15;
    public static final int RES_i1 = 37;
    public static final int RES_i4 = 7;
    public static final int RES_i5 = 1;
    /**
     * Lowercase 6-suffixed constants hold 3 to 9 from RES_a6 to RES_g6, restart at 0 here, and
     * restart again at RES_y6 = 0, so the suffix gives no hint of a value's size.
     */
    public static final int RES_i6 = 0;
    public static final int RES_i7 = 5;
    public static final int RES_i8 = 21;
    /**
     * This 9-suffixed series counts 0 to 2 up to RES_k9, starts over at RES_n9 = 0 and climbs to
     * RES_v9 = 8. It shares its suffix with RES_a9 to RES_g9 but not their range of 67 to 73.
     */
    public static final int RES_i9 = 0;
    public static final int RES_j0 = 16;
    /**
     * The lowercase 1-suffixed run steps from RES_i1 = 37 straight to 39 here, so 38 is missing
     * from this run, even though RES_z8 holds 38.
     */
    public static final int RES_j1 = 39;
    public static final int RES_j4 = 8;
    public static final int RES_j5 = 2;
    public static final int RES_j6 = 1;
    public static final int RES_j7 = 6;
    public static final int RES_j8 = 22;
    public static final int RES_j9 = 1;
    public static final int RES_k0 = 17;
    public static final int RES_k1 = 40;
    public static final int RES_k4 = 9;
    public static final int RES_k6 = 2;
    public static final int RES_k7 = 7;
    public static final int RES_k8 = 23;
    public static final int RES_k9 = 2;
    /**
     * RES_l through RES_t count 0 to 8 in order, a third one-letter series beside RES_H to RES_P
     * and RES_T to RES_Z; RES_w, RES_x and RES_y begin a fourth series at 0, 1 and 2.
     */
    public static final int RES_l = 0;
    public static final int RES_l0 = 18;
    public static final int RES_l1 = 41;
    public static final int RES_l4 = 10;
    public static final int RES_l6 = 3;
    public static final int RES_l7 = 8;
    public static final int RES_l8 = 24;
    public static final int RES_m = 1;
    public static final int RES_m0 = 19;
    public static final int RES_m5 = 0;
    public static final int RES_m6 = 4;
    public static final int RES_m7 = 9;
    public static final int RES_m8 = 25;
    public static final int RES_n = 2;
    public static final int RES_n0 = 20;
    public static final int RES_n1 = 0;
    public static final int RES_n4 = 0;
    public static final int RES_n5 = 1;
    public static final int RES_n6 = 5;
    public static final int RES_n8 = 26;
    public static final int RES_n9 = 0;
    public static final int RES_o = 3;
    public static final int RES_o0 = 21;
    public static final int RES_o1 = 1;
    public static final int RES_o3 = 0;
    public static final int RES_o4 = 1;
    public static final int RES_o5 = 2;
    public static final int RES_o6 = 6;
    public static final int RES_o8 = 27;
    public static final int RES_o9 = 1;
    public static final int RES_p = 4;
    public static final int RES_p0 = 23;
    public static final int RES_p1 = 2;
    public static final int RES_p3 = 1;
    public static final int RES_p4 = 2;
    public static final int RES_p5 = 3;
    public static final int RES_p6 = 9;
    public static final int RES_p8 = 28;
    public static final int RES_p9 = 2;
    public static final int RES_q = 5;
    public static final int RES_q1 = 3;
    public static final int RES_q3 = 2;
    public static final int RES_q4 = 3;
    public static final int RES_q5 = 4;
    public static final int RES_q6 = 10;
    public static final int RES_q8 = 29;
    public static final int RES_q9 = 3;
    public static final int RES_r = 6;
    public static final int RES_r1 = 4;
    public static final int RES_r3 = 3;
    public static final int RES_r4 = 4;
    public static final int RES_r8 = 30;
    public static final int RES_r9 = 4;
    public static final int RES_s = 7;
    public static final int RES_s1 = 5;
    public static final int RES_s3 = 4;
    public static final int RES_s4 = 5;
    public static final int RES_s6 = 2;
    public static final int RES_s8 = 31;
    public static final int RES_s9 = 5;
    public static final int RES_t = 8;
    public static final int RES_t0 = 3;
    public static final int RES_t1 = 6;
    public static final int RES_t4 = 6;
    public static final int RES_t6 = 3;
    public static final int RES_t8 = 32;
    public static final int RES_t9 = 6;
    public static final int RES_u2 = 0;
    public static final int RES_u4 = 7;
    public static final int RES_u6 = 4;
    public static final int RES_u8 = 33;
    public static final int RES_u9 = 7;
    public static final int RES_v0 = 0;
    public static final int RES_v1 = 0;
    public static final int RES_v2 = 1;
    public static final int RES_v3 = 0;
    public static final int RES_v4 = 8;
    public static final int RES_v6 = 5;
    public static final int RES_v8 = 34;
    public static final int RES_v9 = 8;
    public static final int RES_w = 0;
    public static final int RES_w1 = 1;
    public static final int RES_w3 = 1;
    public static final int RES_w4 = 9;
    public static final int RES_w6 = 6;
    public static final int RES_w8 = 35;
    public static final int RES_x = 1;
    public static final int RES_x1 = 2;
    public static final int RES_x2 = 0;
    public static final int RES_x3 = 2;
    public static final int RES_x7 = 0;
    public static final int RES_x8 = 36;
    public static final int RES_y = 2;
    public static final int RES_y0 = 0;
    public static final int RES_y2 = 1;
    public static final int RES_y3 = 3;
    public static final int RES_y4 = 0;
    public static final int RES_y6 = 0;
    public static final int RES_y7 = 1;
    public static final int RES_y8 = 37;
    public static final int RES_z0 = 1;
    public static final int RES_z1 = 0;
    public static final int RES_z2 = 2;
    public static final int RES_z3 = 4;
    public static final int RES_z4 = 1;
    public static final int RES_z6 = 2;
    public static final int RES_z7 = 2;
    public static final int RES_z8 = 38;
    /**
     * Holds 29 values in ascending order, so indices 0 to 28 are valid. RES_Z0 = 28 reads its last
     * element, while RES_a1 = 29 or any larger constant throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] RES_ARRAY_a = {2130968662, 2130968669, 2130968670, 2130968958, 2130968959, 2130968960,
            2130968961, 2130968962, 2130968963, 2130969044, 2130969067, 2130969068, 2130969104, 2130969246,
            2130969254, 2130969260, 2130969261, 2130969265, 2130969284, 2130969308, 2130969445, 2130969611,
            2130969670, 2130969679, 2130969680, 2130969858, 2130969862, 2130970002, 2130970016};
    /**
     * A single element, so only index 0 works. The final modifier fixes only which array the field
     * refers to: an assignment such as RES_ARRAY_b[0] = 1 still compiles and is seen by every
     * reader, because all of them share this one array.
     */
    public static final int[] RES_ARRAY_b = {16842931};
    /**
     * Its only value, 16843071, is also the first element of RES_ARRAY_s0 and sits at index 11 of
     * RES_ARRAY_j2, so one value can occupy different positions in different arrays.
     */
    public static final int[] RES_ARRAY_c = {16843071};
    /**
     * Empty: its length is 0, so every index, 0 included, is out of bounds, and a loop bounded by
     * length runs zero times. It is a separate object from RES_ARRAY_z, so RES_ARRAY_d ==
     * RES_ARRAY_z is false although both are empty.
     */
    public static final int[] RES_ARRAY_d = {};
    /**
     * Five of its six values also appear in RES_ARRAY_a, but at other positions: 2130969246 is
     * index 3 here and index 13 there, so an index chosen for one of these arrays cannot be reused
     * on the other.
     */
    public static final int[] RES_ARRAY_e = {2130968662, 2130968669, 2130968871, 2130969246, 2130969862, 2130970016};
    public static final int[] RES_ARRAY_f = {2130969134, 2130969291};
    /**
     * Eight values. Its first, 16842994, is index 1 in both RES_ARRAY_u7 and RES_ARRAY_C9, another
     * case where a shared value does not share an index.
     */
    public static final int[] RES_ARRAY_g = {16842994, 2130968772, 2130968775, 2130969434, 2130969435, 2130969605,
            2130969797, 2130969805};
    /**
     * Holds the same six values in the same order as RES_ARRAY_p7, yet the two fields refer to
     * separate arrays, so == between them is false and a write into one is not seen through the
     * other.
     */
    public static final int[] RES_ARRAY_h = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * Its second value, 16843161, is the first of RES_ARRAY_j and the only element of
     * RES_ARRAY_q7, so it is read with index 1 here but index 0 in those two.
     */
    public static final int[] RES_ARRAY_i = {16842960, 16843161};
    public static final int[] RES_ARRAY_j = {16843161, 16843849, 16843850, 16843851};
    /**
     * Nine values, indices 0 to 8. Its value 2130969104 at index 3 also appears in RES_ARRAY_a at
     * index 12 and is the only element of RES_ARRAY_r2.
     */
    public static final int[] RES_ARRAY_k = {16842964, 16843919, 16844096, 2130969104, 2130969135, 2130969423,
            2130969424, 2130969425, 2130969847};
    public static final int[] RES_ARRAY_u = {2130969837, 2130969838, 2130969842, 2130969843};
    /**
     * Three consecutive values, so indices 0 to 2 are valid, and any constant of 3 or more, such
     * as RES_J = 3, falls outside it.
     */
    public static final int[] RES_ARRAY_v = {2130969418, 2130969419, 2130969420};
    /**
     * Like RES_ARRAY_d it is empty, so no index constant, not even a zero-valued one, can be used
     * to read from it.
     */
    public static final int[] RES_ARRAY_z = {};
    public static final int[] RES_ARRAY_A = {16843033, 2130969824, 2130969999, 2130970000};
    public static final int[] RES_ARRAY_B = {16843074, 2130969993, 2130969994, 2130969995};
    public static final int[] RES_ARRAY_C = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * Holds 22 values. The values 2130969205, 2130969215, 2130969905 and 2130969960 sit at indices
     * 16, 17, 20 and 21 here, and in the same order at indices 12 to 15, the end of RES_ARRAY_w7.
     */
    public static final int[] RES_ARRAY_D = {16842804, 2130968654, 2130968655, 2130968656, 2130968657, 2130968658,
            2130969084, 2130969085, 2130969086, 2130969087, 2130969089, 2130969090, 2130969091, 2130969092,
            2130969108, 2130969167, 2130969205, 2130969215, 2130969337, 2130969427, 2130969905, 2130969960};
    /**
     * It has more than 74 values, so every index constant in the class, the largest being RES_g9 =
     * 73, is in range for it. An in-range read therefore cannot show that a constant was meant for
     * a different array.
     */
    public static final int[] RES_ARRAY_E = {16842839, 16842926, 2130968585, 2130968586, 2130968587, 2130968588,
            2130968589, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596,
            2130968597, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605,
            2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613,
            2130968614, 2130968615, 2130968616, 2130968617, 2130968622, 2130968627, 2130968628, 2130968629,
            2130968630, 2130968652, 2130968710, 2130968763, 2130968764, 2130968765, 2130968766, 2130968767,
            2130968777, 2130968778, 2130968805, 2130968816, 2130968884, 2130968885, 2130968886, 2130968888,
            2130968889, 2130968890, 2130968891, 2130968916, 2130968918, 2130968940, 2130968973, 2130969064,
            2130969065, 2130969066, 2130969073, 2130969078, 2130969097, 2130969098, 2130969101, 2130969102,
            2130969103, 2130969260, 2130969278, 2130969430, 2130969431, 2130969432, 2130969433, 2130969436,
            2130969437, 2130969438, 2130969439, 2130969440, 2130969441, 2130969442, 2130969443, 2130969444,
            2130969642, 2130969643, 2130969644, 2130969669, 2130969671, 2130969687, 2130969695, 2130969696,
            2130969697, 2130969761, 2130969767, 2130969768, 2130969769, 2130969815, 2130969816, 2130969869,
            2130969928, 2130969930, 2130969931, 2130969932, 2130969934, 2130969935, 2130969936, 2130969937,
            2130969948, 2130969949, 2130970020, 2130970021, 2130970023, 2130970024, 2130970064, 2130970092,
            2130970093, 2130970094, 2130970095, 2130970096, 2130970097, 2130970098, 2130970099, 2130970100,
            2130970101};
    /**
     * 27 values, so indices 0 to 26 are valid; RES_Y0 = 27 is the first 0-suffixed constant that
     * lands just past its end.
     */
    public static final int[] RES_ARRAY_F = {2130968650, 2130968663, 2130968673, 2130968674, 2130968675, 2130968676,
            2130968677, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685,
            2130968686, 2130968687, 2130968688, 2130968689, 2130969262, 2130969263, 2130969336, 2130969532,
            2130969538, 2130969618, 2130969623, 2130970062, 2130970063};
    public static final int[] RES_ARRAY_G = {16843065, 2130969251, 2130969285, 2130969290, 2130969548, 2130969786,
            2130969788, 2130970032, 2130970035, 2130970042};
    public static final int[] RES_ARRAY_Q = {2130968626, 2130968671, 2130969104, 2130969153, 2130969154, 2130969155,
            2130969156, 2130969157, 2130969158, 2130969159, 2130969255, 2130969543, 2130969610, 2130969634,
            2130969636, 2130969637, 2130969707};
    public static final int[] RES_ARRAY_R = {16843072, 2130968948, 2130969302, 2130969773, 2130969781};
    /**
     * Its first five values match the first five of RES_ARRAY_r6, so indices 0 to 4 read the same
     * numbers from either array. The arrays differ from index 5 on, which holds 2130968697 here
     * and 2130968975 there.
     */
    public static final int[] RES_ARRAY_S = {16843039, 16843040, 16843840, 2130968671, 2130968696, 2130968697,
            2130968698, 2130968699, 2130968700, 2130968702, 2130968703, 2130968704, 2130968705, 2130969227,
            2130969474, 2130969475, 2130969476, 2130969634, 2130969636, 2130969637, 2130969641, 2130969773,
            2130969781, 2130969785};
    public static final int[] RES_ARRAY_q0 = {2130968633};
    public static final int[] RES_ARRAY_r0 = {2130969686, 2130969784};
    public static final int[] RES_ARRAY_s0 = {16843071, 16843072, 2130968781, 2130968782, 2130968783, 2130968785,
            2130968786, 2130968787, 2130968964, 2130968965, 2130968967, 2130968968, 2130968970};
    /**
     * Eleven consecutive values from 2130968789 to 2130968799, so element i equals 2130968789 plus
     * i for i from 0 to 10.
     */
    public static final int[] RES_ARRAY_u0 = {2130968789, 2130968790, 2130968791, 2130968792, 2130968793, 2130968794,
            2130968795, 2130968796, 2130968797, 2130968798, 2130968799};
    public static final int[] RES_ARRAY_w0 = {16843016, 2130968802, 2130968803, 2130968804};
    /**
     * 42 values, indices 0 to 41. An index of 41, the value of RES_C8 and RES_l1, reads its last
     * element, while RES_D8 = 42 is one past the end.
     */
    public static final int[] RES_ARRAY_x0 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237,
            2130968808, 2130968809, 2130968813, 2130968814, 2130968817, 2130968818, 2130968819, 2130968821,
            2130968822, 2130968823, 2130968824, 2130968825, 2130968826, 2130968827, 2130968832, 2130968833,
            2130968834, 2130968836, 2130968864, 2130968865, 2130968866, 2130968867, 2130968868, 2130968869,
            2130968870, 2130969121, 2130969252, 2130969266, 2130969270, 2130969716, 2130969773, 2130969781,
            2130969794, 2130969950, 2130969965};
    public static final int[] RES_ARRAY_m1 = {2130968807, 2130968828, 2130968829, 2130968830, 2130969770, 2130969806,
            2130969807};
    public static final int[] RES_ARRAY_u1 = {2130969286, 2130969288, 2130969289};
    public static final int[] RES_ARRAY_y1 = {2130968860, 2130968863};
    public static final int[] RES_ARRAY_B1 = {2130968861, 2130969510, 2130969771};
    public static final int[] RES_ARRAY_F1 = {2130968875, 2130968876, 2130968877, 2130968971, 2130969137, 2130969138,
            2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969152, 2130969217,
            2130969537, 2130969755, 2130969757, 2130969848, 2130970002, 2130970004, 2130970005, 2130970012,
            2130970015, 2130970019};
    public static final int[] RES_ARRAY_e2 = {2130969348, 2130969349};
    public static final int[] RES_ARRAY_h2 = {16843173, 16843551, 16844359, 2130968634, 2130969332};
    /**
     * Shares its first two values with RES_ARRAY_I4, so indices 0 and 1 agree there. Its value
     * 2130968779 at index 2, though, is index 5 in RES_ARRAY_I4 and index 0 in RES_ARRAY_V4.
     */
    public static final int[] RES_ARRAY_i2 = {16843015, 2130968769, 2130968779, 2130968780};
    /**
     * The value 2130969350 appears here at index 55, in RES_ARRAY_m2 at index 59 and in
     * RES_ARRAY_i3 at index 16, because each array has a different number of entries before it.
     */
    public static final int[] RES_ARRAY_j2 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
            16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968637, 2130968640, 2130968691, 2130968692, 2130968693, 2130968801, 2130968953, 2130968954,
            2130969082, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191,
            2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969199, 2130969200,
            2130969201, 2130969202, 2130969203, 2130969242, 2130969350, 2130969351, 2130969352, 2130969353,
            2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361,
            2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369,
            2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377,
            2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385,
            2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393,
            2130969394, 2130969395, 2130969397, 2130969398, 2130969402, 2130969403, 2130969404, 2130969405,
            2130969406, 2130969407, 2130969408, 2130969411, 2130969422, 2130969599, 2130969600, 2130969650,
            2130969657, 2130969662, 2130969681, 2130969682, 2130969683, 2130970045, 2130970047, 2130970049,
            2130970069};
    public static final int[] RES_ARRAY_k2 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972,
            16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071,
            16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968691, 2130968692,
            2130968693, 2130968801, 2130968849, 2130968850, 2130968851, 2130968852, 2130968853, 2130968950,
            2130968953, 2130968954, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190,
            2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969199,
            2130969200, 2130969201, 2130969202, 2130969203, 2130969242, 2130969341, 2130969350, 2130969351,
            2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359,
            2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367,
            2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375,
            2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383,
            2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391,
            2130969392, 2130969393, 2130969394, 2130969395, 2130969397, 2130969398, 2130969402, 2130969403,
            2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969411, 2130969416, 2130969422};
    public static final int[] RES_ARRAY_l2 = {2130968956, 2130969661};
    public static final int[] RES_ARRAY_m2 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
            16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552,
            16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702,
            16843770, 16843840, 2130968637, 2130968640, 2130968691, 2130968692, 2130968693, 2130968801,
            2130968949, 2130968953, 2130968954, 2130969062, 2130969082, 2130969185, 2130969186, 2130969187,
            2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195,
            2130969196, 2130969197, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969242,
            2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357,
            2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365,
            2130969366, 2130969367, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374,
            2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382,
            2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390,
            2130969392, 2130969393, 2130969394, 2130969395, 2130969397, 2130969398, 2130969402, 2130969403,
            2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969411, 2130969422, 2130969599,
            2130969600, 2130969650, 2130969657, 2130969662, 2130969683, 2130969835, 2130970047, 2130970049};
    public static final int[] RES_ARRAY_n2 = {2130969331, 2130969846};
    public static final int[] RES_ARRAY_o2 = {16842931, 2130969345, 2130969346, 2130969347, 2130969396, 2130969409,
            2130969410};
    public static final int[] RES_ARRAY_p2 = {2130968649, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042,
            2130969043, 2130969045, 2130969046, 2130969047, 2130969545};
    public static final int[] RES_ARRAY_q2 = {2130968647, 2130968648, 2130968690, 2130968883, 2130969088, 2130969221,
            2130969814, 2130969971};
    /**
     * One element, 2130969104, a value repeated across many arrays here, including RES_ARRAY_a,
     * RES_ARRAY_k and RES_ARRAY_Q.
     */
    public static final int[] RES_ARRAY_r2 = {2130969104};
    public static final int[] RES_ARRAY_s2 = {2130968874, 2130969104, 2130969145, 2130969146, 2130969252, 2130969794,
            2130969798};
    public static final int[] RES_ARRAY_t2 = {2130968694, 2130968695};
    public static final int[] RES_ARRAY_w2 = {16842766, 2130968671, 2130968672, 2130968709, 2130969104, 2130969121,
            2130969160, 2130969161, 2130969252, 2130969264, 2130969535, 2130969678, 2130969716, 2130969773,
            2130969781, 2130969794, 2130970058};
    /**
     * Its only value is also the first of RES_ARRAY_t2, so RES_ARRAY_M2[0] equals RES_ARRAY_t2[0],
     * while index 1 exists only in RES_ARRAY_t2.
     */
    public static final int[] RES_ARRAY_M2 = {2130968694};
    public static final int[] RES_ARRAY_O2 = {2130969319, 2130969428};
    /**
     * Eight consecutive values, 2130969206 to 2130969213, valid at indices 0 to 7.
     */
    public static final int[] RES_ARRAY_R2 = {2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211,
            2130969212, 2130969213};
    public static final int[] RES_ARRAY_S2 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969204,
            2130969214, 2130969215, 2130969216, 2130970054};
    public static final int[] RES_ARRAY_T2 = {16843017, 16843264, 2130969219};
    public static final int[] RES_ARRAY_X2 = {16842755, 16842960, 16842961};
    /**
     * Equals RES_ARRAY_X2 with its middle value removed, so 16842961 is index 1 here but index 2
     * there; dropping one entry shifts every later index down by one.
     */
    public static final int[] RES_ARRAY_Y2 = {16842755, 16842961};
    public static final int[] RES_ARRAY_Z2 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
            16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] RES_ARRAY_a3 = {16843173, 16844052};
    public static final int[] RES_ARRAY_b3 = {2130968636, 2130968706, 2130968728, 2130968972, 2130969033, 2130969279,
            2130969280, 2130969281, 2130969282, 2130969632, 2130969745, 2130969746, 2130969748, 2130970071};
    public static final int[] RES_ARRAY_c3 = {2130969474, 2130969475, 2130969476, 2130969634, 2130969636, 2130969637,
            2130969639, 2130969641};
    public static final int[] RES_ARRAY_d3 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
            16843558, 16843559, 16843560, 16843770, 16843840, 2130969037, 2130969220, 2130969599, 2130969601,
            2130970045, 2130970047, 2130970049};
    public static final int[] RES_ARRAY_e3 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130969037, 2130969220, 2130969599, 2130969601, 2130970047, 2130970049,
            2130970073, 2130970074, 2130970075, 2130970076, 2130970077};
    public static final int[] RES_ARRAY_f3 = {2130969037, 2130969082, 2130969220, 2130969329, 2130969601, 2130969650,
            2130969652, 2130969653, 2130969654, 2130969655, 2130969808, 2130970047};
    /**
     * Its first 16 values match RES_ARRAY_e3, and both arrays hold 21, but the tails are offset by
     * one. 2130970073 is index 17 here and index 16 there; only this array has 2130970072, and
     * only that one has 2130970077.
     */
    public static final int[] RES_ARRAY_g3 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130969037, 2130969220, 2130969599, 2130969601, 2130970047, 2130970049,
            2130970072, 2130970073, 2130970074, 2130970075, 2130970076};
    public static final int[] RES_ARRAY_h3 = {2130969220, 2130969601, 2130969602, 2130969603, 2130969624, 2130969626,
            2130969627, 2130970051, 2130970052, 2130970053, 2130970066, 2130970067, 2130970068};
    public static final int[] RES_ARRAY_i3 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843701, 16843702, 2130968691, 2130968692, 2130968693, 2130968801, 2130968953, 2130968954,
            2130969242, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356,
            2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364,
            2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372,
            2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380,
            2130969381, 2130969382, 2130969383, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389,
            2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969397, 2130969398,
            2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969411,
            2130969422, 2130969534, 2130969540, 2130969547, 2130969551};
    public static final int[] RES_ARRAY_j3 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130969068,
            2130969076, 2130969541, 2130969792};
    public static final int[] RES_ARRAY_k3 = {16842931, 16842996, 16842997, 16843137};
    public static final int[] RES_ARRAY_l3 = {2130969283, 2130969287, 2130970041};
    public static final int[] RES_ARRAY_m3 = {16843436, 16843437};
    public static final int[] RES_ARRAY_n3 = {2130968664, 2130968665, 2130968666, 2130968667, 2130968671};
    /**
     * Six consecutive values, 2130969482 to 2130969487, so valid indices are 0 to 5.
     */
    public static final int[] RES_ARRAY_t3 = {2130969482, 2130969483, 2130969484, 2130969485, 2130969486, 2130969487};
    public static final int[] RES_ARRAY_u3 = {16843296, 16843916, 2130969096, 2130969801, 2130969802, 2130969803,
            2130969804};
    public static final int[] RES_ARRAY_C3 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968671,
            2130968672, 2130968981, 2130969104, 2130969265, 2130969267, 2130969268, 2130969269, 2130969271,
            2130969272, 2130969716, 2130969773, 2130969781, 2130969850, 2130969851, 2130970017};
    public static final int[] RES_ARRAY_X3 = {16842766, 2130968806, 2130969770, 2130969807};
    public static final int[] RES_ARRAY_c4 = {16843277, 2130968671, 2130969050, 2130969051, 2130969052, 2130969053,
            2130969616, 2130969694, 2130970106, 2130970107, 2130970108};
    public static final int[] RES_ARRAY_m4 = {16843191, 16843192, 16843193, 16843194, 2130969300, 2130969312,
            2130969313, 2130969320, 2130969321, 2130969326};
    public static final int[] RES_ARRAY_x4 = {16843237, 2130968784, 2130968808, 2130968810, 2130968811, 2130968812,
            2130968813, 2130969716, 2130969773, 2130969781, 2130969839, 2130969850, 2130969851};
    /**
     * Eleven values, indices 0 to 10, so RES_H0 = 10 reads its last element and RES_I0 = 11 is one
     * past it.
     */
    public static final int[] RES_ARRAY_I4 = {16843015, 2130968769, 2130968771, 2130968773, 2130968774, 2130968779,
            2130968800, 2130968815, 2130969123, 2130969130, 2130970060};
    public static final int[] RES_ARRAY_T4 = {2130969840, 2130969841};
    public static final int[] RES_ARRAY_U4 = {2130969069, 2130969074, 2130969075, 2130969077, 2130969338};
    public static final int[] RES_ARRAY_V4 = {2130968779, 2130970060};
    /**
     * This pair, 2130969773 then 2130969781, also forms the last two entries of RES_ARRAY_R,
     * RES_ARRAY_r6, RES_ARRAY_c7 and RES_ARRAY_C5. In each of those it sits at length minus 2 and
     * length minus 1, for example at indices 3 and 4 in RES_ARRAY_R.
     */
    public static final int[] RES_ARRAY_Y4 = {2130969773, 2130969781};
    public static final int[] RES_ARRAY_b5 = {2130969975, 2130969976, 2130969977, 2130969978, 2130970036, 2130970037,
            2130970038};
    public static final int[] RES_ARRAY_c5 = {16843958, 16844159, 2130969427};
    /**
     * Differs from RES_ARRAY_c5 only at index 0, so indices 1 and 2 read the same two values from
     * either array.
     */
    public static final int[] RES_ARRAY_g5 = {16842804, 16844159, 2130969427};
    public static final int[] RES_ARRAY_k5 = {2130968671, 2130968862, 2130969330};
    public static final int[] RES_ARRAY_l5 = {2130969446, 2130969448, 2130969610, 2130969859, 2130970003};
    public static final int[] RES_ARRAY_r5 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] RES_ARRAY_s5 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231,
            16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968598, 2130968618, 2130968620,
            2130968635, 2130968957, 2130969271, 2130969272, 2130969619, 2130969787, 2130970026};
    public static final int[] RES_ARRAY_t5 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057,
            2130969676, 2130969852};
    public static final int[] RES_ARRAY_u5 = {2130969553, 2130969554, 2130969555, 2130969556, 2130969557, 2130969558};
    public static final int[] RES_ARRAY_v5 = {2130968637, 2130968640, 2130969082, 2130969598, 2130969600, 2130969650,
            2130969681, 2130969682, 2130969683, 2130970047};
    public static final int[] RES_ARRAY_w5 = {2130969625, 2130969628};
    public static final int[] RES_ARRAY_x5 = {2130968644, 2130969034, 2130969341, 2130969559, 2130969599, 2130969795};
    public static final int[] RES_ARRAY_y5 = {2130969054, 2130969342};
    public static final int[] RES_ARRAY_z5 = {2130969902, 2130969903, 2130969904};
    public static final int[] RES_ARRAY_A5 = {16843093, 16843097, 16843173, 2130969473, 2130969773};
    public static final int[] RES_ARRAY_B5 = {2130968621, 2130968671, 2130969104, 2130969298, 2130969299, 2130969304,
            2130969305, 2130969309, 2130969310, 2130969311, 2130969323, 2130969324, 2130969325, 2130969326,
            2130969335, 2130969542};
    public static final int[] RES_ARRAY_C5 = {2130969245, 2130969307, 2130969544, 2130969634, 2130969639, 2130969641,
            2130969773, 2130969781};
    /**
     * 36 values, indices 0 to 35; RES_g1 = 35 reads its last element, while RES_h1 = 36 is just
     * past the end.
     */
    public static final int[] RES_ARRAY_D5 = {16842931, 16842964, 16842973, 16843039, 2130968712, 2130969074,
            2130969075, 2130969094, 2130969104, 2130969245, 2130969299, 2130969301, 2130969303, 2130969304,
            2130969305, 2130969306, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316,
            2130969317, 2130969318, 2130969322, 2130969324, 2130969326, 2130969327, 2130969542, 2130969773,
            2130969781, 2130969853, 2130969854, 2130969855, 2130969856, 2130970027};
    public static final int[] RES_ARRAY_E5 = {2130968859, 2130969900};
    public static final int[] RES_ARRAY_F5 = {2130968651, 2130969079, 2130969080, 2130969081, 2130969426, 2130969529,
            2130969539, 2130969604, 2130969614, 2130969630, 2130969744, 2130969819, 2130969820, 2130969821,
            2130969822, 2130969823, 2130970028, 2130970029, 2130970030};
    public static final int[] RES_ARRAY_G5 = {16843126, 16843465, 2130969631};
    public static final int[] RES_ARRAY_H5 = {2130969836};
    public static final int[] RES_ARRAY_I5 = {16842972, 16843551, 2130969384, 2130969599, 2130970069};
    /**
     * Its single value, 2130969510, is index 1 of RES_ARRAY_B1.
     */
    public static final int[] RES_ARRAY_J5 = {2130969510};
    public static final int[] RES_ARRAY_L5 = {2130969549, 2130970061};
    public static final int[] RES_ARRAY_O5 = {2130969633, 2130969640};
    public static final int[] RES_ARRAY_P5 = {16842948, 16842987, 16842993, 2130969162, 2130969163, 2130969164,
            2130969165, 2130969166, 2130969343, 2130969715, 2130969813, 2130969825};
    public static final int[] RES_ARRAY_R5 = {2130969292};
    public static final int[] RES_ARRAY_S5 = {2130968701};
    public static final int[] RES_ARRAY_U5 = {16842804, 16843087, 16843088, 2130968671, 2130969055, 2130969057,
            2130969104, 2130969218, 2130969253, 2130969610, 2130969850, 2130969851, 2130970001};
    /**
     * 29 values, indices 0 to 28, the same length as RES_ARRAY_a, so the same bounds apply to
     * both.
     */
    public static final int[] RES_ARRAY_V5 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364,
            2130968638, 2130968639, 2130968653, 2130968661, 2130968671, 2130968864, 2130968945, 2130969056,
            2130969229, 2130969245, 2130969253, 2130969273, 2130969340, 2130969684, 2130969685, 2130969758,
            2130969759, 2130969760, 2130969857, 2130969866, 2130970059, 2130970070};
    public static final int[] RES_ARRAY_W5 = {2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130968983,
            2130968984, 2130968985, 2130968986, 2130968987};
    public static final int[] RES_ARRAY_h6 = {2130968964, 2130968965, 2130968966, 2130968967, 2130968968, 2130968969,
            2130968970, 2130969773, 2130969781, 2130969850, 2130969851};
    public static final int[] RES_ARRAY_r6 = {16843039, 16843040, 16843840, 2130968671, 2130968696, 2130968975,
            2130969773, 2130969781};
    /**
     * 30 values, so RES_a1 = 29 reads its last element and RES_b1 = 30 is one past the end.
     */
    public static final int[] RES_ARRAY_x6 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969243,
            2130969244, 2130969333, 2130969334, 2130969550, 2130969972, 2130969973, 2130969974, 2130969980,
            2130969981, 2130969982, 2130969986, 2130969989, 2130969990, 2130969991, 2130969992, 2130969996,
            2130969997, 2130969998, 2130970032, 2130970033, 2130970034, 2130970039, 2130970040, 2130970041};
    public static final int[] RES_ARRAY_b7 = {2130969810, 2130969811, 2130969812};
    public static final int[] RES_ARRAY_c7 = {16843039, 2130968619, 2130968641, 2130968668, 2130968671, 2130968672,
            2130969104, 2130969530, 2130969773, 2130969781};
    public static final int[] RES_ARRAY_n7 = {16842930, 16843126, 16843131, 16843362, 2130969670};
    public static final int[] RES_ARRAY_o7 = {16842960, 2130968955};
    public static final int[] RES_ARRAY_p7 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] RES_ARRAY_q7 = {16843161};
    public static final int[] RES_ARRAY_r7 = {2130969058};
    public static final int[] RES_ARRAY_s7 = {16843044, 16843045, 16843074, 2130969796, 2130969818, 2130969867,
            2130969868, 2130969870, 2130969983, 2130969984, 2130969985, 2130970031, 2130970043, 2130970044};
    /**
     * One element, so only index 0 is valid; the same value needs index 10 in RES_ARRAY_I4 and
     * index 1 in RES_ARRAY_V4.
     */
    public static final int[] RES_ARRAY_t7 = {2130970060};
    public static final int[] RES_ARRAY_u7 = {16842754, 16842994, 16843087};
    public static final int[] RES_ARRAY_v7 = {2130969871, 2130969872, 2130969873, 2130969874, 2130969875, 2130969876,
            2130969877, 2130969878, 2130969879, 2130969880, 2130969881, 2130969882, 2130969883, 2130969884,
            2130969885, 2130969886, 2130969887, 2130969888, 2130969889, 2130969890, 2130969891, 2130969892,
            2130969894, 2130969895, 2130969897, 2130969898, 2130969899};
    public static final int[] RES_ARRAY_w7 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105,
            16843106, 16843107, 16843108, 16843692, 16844165, 2130969205, 2130969215, 2130969905, 2130969960};
    public static final int[] RES_ARRAY_K7 = {2130969955};
    public static final int[] RES_ARRAY_M7 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098,
            2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724,
            2130968725, 2130968726, 2130968727, 2130968988, 2130968989, 2130968990, 2130968991, 2130968992,
            2130968993, 2130969035, 2130969036, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115,
            2130969116, 2130969117, 2130969118, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128,
            2130969129, 2130969131, 2130969132, 2130969136, 2130969247, 2130969248, 2130969249, 2130969250,
            2130969256, 2130969257, 2130969258, 2130969259, 2130969645, 2130969646, 2130969647, 2130969648,
            2130969649, 2130969658, 2130969659, 2130969660, 2130969673, 2130969674, 2130969675, 2130969773,
            2130969781, 2130969828, 2130969829, 2130969830, 2130969831, 2130969832, 2130969833, 2130969834,
            2130969863, 2130969864, 2130969865};
    public static final int[] RES_ARRAY_h9 = {16842804, 2130969119, 2130969120};
    /**
     * 30 values. The six consecutive values 2130968958 to 2130968963, which RES_ARRAY_a holds at
     * indices 3 to 8, sit here at indices 5 to 10.
     */
    public static final int[] RES_ARRAY_l9 = {16842927, 16843072, 2130968770, 2130968872, 2130968873, 2130968958,
            2130968959, 2130968960, 2130968961, 2130968962, 2130968963, 2130969445, 2130969447, 2130969531,
            2130969542, 2130969608, 2130969609, 2130969670, 2130969858, 2130969860, 2130969861, 2130970002,
            2130970006, 2130970007, 2130970008, 2130970009, 2130970010, 2130970011, 2130970013, 2130970014};
    public static final int[] RES_ARRAY_m9 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087,
            2130968671, 2130969793};
    public static final int[] RES_ARRAY_w9 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840, 2130970045};
    public static final int[] RES_ARRAY_x9 = {16842960, 2130968659, 2130968951, 2130968952, 2130969099, 2130969342,
            2130969596, 2130969650, 2130969826, 2130970046, 2130970048};
    public static final int[] RES_ARRAY_y9 = {2130968955, 2130969703, 2130969704, 2130969705, 2130969706};
    public static final int[] RES_ARRAY_z9 = {16842752, 16842970, 2130969635, 2130969638, 2130969970};
    public static final int[] RES_ARRAY_A9 = {16842964, 2130968671, 2130968672};
    /**
     * Its single value, 16842948, opens RES_ARRAY_j2, RES_ARRAY_k2, RES_ARRAY_m2, RES_ARRAY_i3 and
     * RES_ARRAY_P5 at index 0, but is index 1 of RES_ARRAY_j3.
     */
    public static final int[] RES_ARRAY_B9 = {16842948};
    /**
     * Reading any array field of this class triggers class initialization, which builds every
     * array once in textual order. Reading one of the int constants does not trigger it, since the
     * value is already copied into the caller.
     */
    public static final int[] RES_ARRAY_C9 = {16842960, 16842994, 16842995};
}
