// Stand-in for Minecraft's ClientPlayerEntity: the client's view of its server player, sharing its inventory as the server syncs it.
package net.minecraft;

public class class_746 extends class_1657 {
    public final class_3222 server;

    public class_746(class_3222 server) {
        super(server.method_73183());
        this.server = server;
        inventory = server.method_31548();
    }
}
