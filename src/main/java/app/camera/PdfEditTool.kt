package app.camera

/** The PDF editor's markup tool that the accept button applies. */
enum class PdfEditTool { Highlight, Underline, StrikeOut, Ink, CopyText }
