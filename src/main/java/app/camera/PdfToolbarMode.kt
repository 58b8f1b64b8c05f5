package app.camera

/** The PDF editor's toolbar modes; the ordinal is the toolbar animator's child index. */
enum class PdfToolbarMode { Main, Search, Annot, Delete, More, Accept }
