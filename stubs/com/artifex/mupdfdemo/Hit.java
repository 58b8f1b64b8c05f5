package com.artifex.mupdfdemo;

/** Stand-in for MuPDF's Hit (not served): what a tap on a page hit. */
public enum Hit { Nothing, Annotation }
