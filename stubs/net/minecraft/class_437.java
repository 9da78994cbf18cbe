// Stand-in for Minecraft's Screen: title, size, its widgets, and rendering each widget's message.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    protected int field_22789;
    protected int field_22790;
    protected class_327 field_22793;
    private final List<class_339> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        field_22785 = title;
    }

    public final void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        children.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_339> T method_37063(T widget) {
        children.add(widget);
        return widget;
    }

    public List<class_339> children() {
        return children;
    }

    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
        // Only writes each widget's message as white text at the widget's position, unlike
        // Minecraft, where each widget renders itself.
        for (class_339 widget : children) graphics.method_27535(field_22793, widget.method_25369(), widget.x, widget.y, -1);
    }

    public void method_25393() {
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    public boolean method_25421() {
        return true;
    }
}
