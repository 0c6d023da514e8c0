// Stand-in for the game's chat text.
package net.minecraft.network.chat;

import java.util.Arrays;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class Component {
    private final String text;
    private final Object[] args;
    private final boolean translate;
    private ChatFormatting style;
    private Component(String text, Object[] args, boolean translate) { this.text = text; this.args = args; this.translate = translate; }
    public static Component translatable(String key, Object... args) { return new Component(key, args, true); }
    public static Component literal(String text) { return new Component(text, new Object[0], false); }
    public Component withStyle(ChatFormatting style) { this.style = style; return this; }
    public String getString() {
        if (!translate) return text;
        Object[] shown = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray();
        // String.format throws on a pattern it cannot fill, while the game catches this and shows
        // the translation unformatted.
        return String.format(Language.getOrDefault(text), shown);
    }
    @Override public String toString() { return style == null ? getString() : getString() + " [" + style.name().toLowerCase() + "]"; }
}
