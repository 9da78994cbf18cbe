// Stand-in for Minecraft's ClickableWidget: position, message and whether it is active.
package net.minecraft;

public abstract class class_339 {
    public final int x, y;
    public boolean field_22763 = true;
    private class_2561 message;

    protected class_339(int x, int y, class_2561 message) {
        this.x = x;
        this.y = y;
        this.message = message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public class_2561 method_25369() {
        return message;
    }
}
