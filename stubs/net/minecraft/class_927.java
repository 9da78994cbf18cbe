// Stand-in for Minecraft's MobEntityRenderer: render state, scale and model pose in vanilla's order; draws nothing.
package net.minecraft;

public abstract class class_927<T extends class_1588, S extends class_10042, M extends class_583<S>> {
    public final M model;

    protected class_927(class_5617.class_5618 context, M model, float shadowRadius) {
        this.model = model;
    }

    public abstract S method_55269();

    public void method_62355(T entity, S state, float tickDelta) {
        state.field_53328 = entity.field_6012 + tickDelta;
        state.field_53451 = (float) Math.min(1, Math.sqrt(entity.method_18798().method_37268()) * 4);
    }

    public abstract class_2960 method_3885(S state);

    protected void method_4042(S state, class_4587 matrices) {
    }

    /**
     * Builds the state, scales and poses the model but draws nothing, whereas Minecraft also draws
     * the model and shadow.
     */
    public S render(T entity, float tickDelta, class_4587 matrices) {
        S state = method_55269();
        method_62355(entity, state, tickDelta);
        method_4042(state, matrices);
        model.method_2819(state);
        return state;
    }
}
