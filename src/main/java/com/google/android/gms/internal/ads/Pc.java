package com.google.android.gms.internal.ads;

/**
 * Four untyped view slots of a screen or row binding; kind is the number the tree passes with them.
 * The glossary screen holds root, search button, tabs and pager in o, p, q, r; the chapter card
 * holds root, colour line, title and number.
 */
public final class Pc {
    public final Object o;
    public final Object p;
    public final Object q;
    public final Object r;
    public final int kind;

    public Pc(Object o, Object p, Object q, Object r, int kind) {
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.kind = kind;
    }
}
