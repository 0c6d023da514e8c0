// Stand-in for the game's synched data serializers.
package net.minecraft.network.syncher;

public final class EntityDataSerializers {
    public static final Serializer<Integer> INT = new Serializer<>();
    public static final Serializer<Boolean> BOOLEAN = new Serializer<>();
    public static final Serializer<Float> FLOAT = new Serializer<>();

    public static final class Serializer<T> {}

    private EntityDataSerializers() {}
}
