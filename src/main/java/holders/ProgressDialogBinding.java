package holders;

/** View binding of the progress dialog (layout 0x7f0c0055, kind 6). */
public final class ProgressDialogBinding {
    public final int kind;
    public final Object root;
    public final Object icon;
    public final Object messageView;
    public final Object messageText;
    public final Object progressView;
    public final Object titleView;

    public ProgressDialogBinding(int kind, Object root, Object icon, Object messageView, Object progressView, Object titleView) {
        this.kind = kind;
        this.root = root;
        this.icon = icon;
        this.messageView = this.messageText = messageView;
        this.progressView = progressView;
        this.titleView = titleView;
    }
}
