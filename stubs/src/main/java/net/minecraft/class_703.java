// Stand-in for Minecraft 1.20.1's Particle (intermediary class_703): moves by its velocity and dies at its max age.
package net.minecraft;

public abstract class class_703 {
    protected final class_638 field_3851;
    protected final class_5819 field_3840 = new class_5819();
    protected double field_3858, field_3838, field_3856;
    protected double field_3874, field_3854, field_3871;
    protected double field_3852, field_3869, field_3850;
    protected int field_3866;
    protected int field_3847;
    protected float field_3844;
    protected float field_3861 = 1, field_3842 = 1, field_3859 = 1, field_3841 = 1;
    protected float field_3839, field_3857;
    protected float field_28786 = 0.98f;
    protected boolean field_28787;
    private boolean dead;

    /**
     * The game also picks a random max age here, but this stub leaves it at 0, so a subclass that
     * sets none dies on its first tick.
     */
    protected class_703(class_638 world, double x, double y, double z) {
        this.field_3851 = world;
        this.field_3858 = this.field_3874 = x;
        this.field_3838 = this.field_3854 = y;
        this.field_3856 = this.field_3871 = z;
    }

    protected class_703(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        this(world, x, y, z);
        // Velocity is stored as given, whereas the game adds a random spread to it.
        this.field_3852 = velocityX;
        this.field_3869 = velocityY;
        this.field_3850 = velocityZ;
    }

    public void method_3070() {
        field_3858 = field_3874;
        field_3838 = field_3854;
        field_3856 = field_3871;
        if (field_3866++ >= field_3847) {
            method_3085();
            return;
        }
        field_3869 -= 0.04 * field_3844;
        // Moves by the raw velocity with no collision and no ground friction.
        field_3874 += field_3852;
        field_3854 += field_3869;
        field_3871 += field_3850;
        field_3852 *= field_28786;
        field_3869 *= field_28786;
        field_3850 *= field_28786;
    }

    public abstract void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta);

    public abstract class_3999 method_18122();

    // Full brightness: this host has no light engine.
    protected int method_3068(float tint) {
        return 15728880;
    }

    public void method_3085() {
        dead = true;
    }

    public boolean method_3086() {
        return !dead;
    }
}
