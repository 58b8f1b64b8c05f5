package app.startup;

/**
 * The screen that hosts the intro pages; a page moves it on through advance().
 */
public interface IntroListener {
}
