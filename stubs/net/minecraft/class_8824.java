// Stand-in for Minecraft's TextCodecs: carries a text's key or literal, arguments and formatting.
package net.minecraft;

public final class class_8824 {
    public static final class_9139<class_9129, class_2561> field_49666 = class_9139.of(class_8824::write, class_8824::read);

    /**
     * Carries only key or literal, arguments and formatting codes, and needs this stub's text
     * class; Minecraft's codec writes any text, style and siblings included.
     */
    private static void write(class_2561 value, class_2540 buf) {
        class_5250 text = (class_5250) value;
        buf.method_52964(text.literal != null);
        buf.writeString(text.literal != null ? text.literal : text.key);
        buf.method_10804(text.args.length);
        for (Object arg : text.args) {
            buf.method_52964(arg instanceof class_2561);
            if (arg instanceof class_2561 inner) write(inner, buf);
            else buf.writeString(String.valueOf(arg));
        }
        buf.method_10804(text.formatting.size());
        text.formatting.forEach(format -> buf.method_10804(format.ordinal()));
    }

    private static class_2561 read(class_2540 buf) {
        boolean literal = buf.readBoolean();
        String value = buf.readString();
        Object[] args = new Object[buf.method_10816()];
        for (int i = 0; i < args.length; i++) args[i] = buf.readBoolean() ? read(buf) : buf.readString();
        class_5250 text = literal ? class_2561.method_43470(value) : class_2561.method_43469(value, args);
        for (int i = buf.method_10816(); i > 0; i--) text.method_27692(class_124.values()[buf.method_10816()]);
        return text;
    }
}
