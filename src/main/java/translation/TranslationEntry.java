/*
 * Plain mutable holder for one chat message's two texts, keyed by chatKey, with a flag that
 * chooses which text is displayed; it does no translating itself.
 */
package translation;

/**
 * A chat message's original and translated text, and which of the two is on screen.
 */
public class TranslationEntry {

    private String chatKey;
    private String original;
    private String translated;
    /**
     * False by default, so a new entry reads as showing the translated text until the flag is set.
     */
    private boolean showingOriginal;

    public String getChatKey() {
        return chatKey;
    }

    public void setChatKey(String chatKey) {
        this.chatKey = chatKey;
    }

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public String getTranslated() {
        return translated;
    }

    public void setTranslated(String translated) {
        this.translated = translated;
    }

    public boolean isShowingOriginal() {
        return showingOriginal;
    }

    public void setShowingOriginal(boolean showingOriginal) {
        this.showingOriginal = showingOriginal;
    }
}
