package com.artifex.mupdfdemo;

/** Stand-in for MuPDF's OutlineActivityData (not served): the static outline holder the app clears. */
public class OutlineActivityData {
    private static OutlineActivityData singleton;

    public static void set(OutlineActivityData d) { singleton = d; }
}
