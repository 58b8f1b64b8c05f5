package com.artifex.mupdfdemo;

/** Stand-in for MuPDF's Annotation (not served): only the annotation types the app names. */
public class Annotation {
    public enum Type { HIGHLIGHT, UNDERLINE, STRIKEOUT }
}
