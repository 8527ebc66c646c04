/*
 * Status effect behind fading. When it is applied on the server, it sends each player tracking the
 * entity a fade-away packet holding the entity id, the amplifier, the duration and true. On
 * removal, it sends every player in that server world the same layout with -5, -5 and false. On
 * every 15th tick of remaining duration, when the entity passes the update check, it deals
 * bleached damage, slows the entity and, above amplifier 1, ends a player's inkling dive.
 */
package net.bralero.refine.mobEffects;

import doctor4t.defile.cca.DefileComponents;

import net.bralero.refine.init.RefineMobEffectInit;
import net.bralero.refine.misc.RefineDamageTypes;
import net.bralero.refine.networking.RefineNetworkingConstants;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2540;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4081;
import net.minecraft.class_5131;

public class FadingEffect extends class_1291 {

    public FadingEffect() {
        super(class_4081.field_18272, 14675447);


    }
    @Override
    public void method_5555(class_1309 entity, class_5131 attributes, int amplifier) {

        if (!entity.method_37908().method_8608()) {

            // The fields are written in int, int, int, boolean order, matching the removal packet,
            // since both go out under the same packet id.
            for (class_3222 serverPlayer : PlayerLookup.tracking(entity)){
                class_2540 data = PacketByteBufs.create();
                data.writeInt(entity.method_5628());
                data.writeInt(amplifier);
                data.writeInt(entity.method_6112(RefineMobEffectInit.FADING_EFFECT).method_5584());
                data.writeBoolean(true);
                ServerPlayNetworking.send(serverPlayer,RefineNetworkingConstants.FADEAWAY_PACKET_ID,data);
            }

        }


        super.method_5555(entity, attributes, amplifier);

    }
    @Override
    public void method_5562(class_1309 entity, class_5131 attributes, int amplifier) {
        // The pattern match both limits this to the server and binds the server world, whose full
        // player list receives the end packet.
        if (!entity.method_37908().method_8608() && (entity.method_37908() instanceof class_3218 sWorld)) {
            // -5 and false tell every client in the world that the fading has ended
            for (class_3222 serverPlayer : sWorld.method_18456()){
                class_2540 data = PacketByteBufs.create();
                data.writeInt(entity.method_5628());
                data.writeInt(-5);
                data.writeInt(-5);
                data.writeBoolean(false);
                ServerPlayNetworking.send(serverPlayer,RefineNetworkingConstants.FADEAWAY_PACKET_ID,data);
            }

        }


        super.method_5562(entity, attributes, amplifier);
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        // True when the remaining duration is a multiple of 15, for example at 45, 30 and 15 ticks
        // left.
        return duration % 15==0;
    }

    @Override
    public void method_5572(class_1309 entity, int amplifier) {
        if (entity.method_33190()){

            // Damage grows linearly with amplifier: amplifier 0 deals 0.25, and amplifier 3 deals
            // 1.0.
            entity.method_5643(entity.method_48923().method_48795(RefineDamageTypes.BLEACHED), 0.25F*(amplifier+1));
            // Velocity is scaled by 0.98 raised to amplifier+1: 0.98 at amplifier 0, and about
            // 0.94 at amplifier 2.
            entity.method_18799(entity.method_18798().method_1021(Math.pow(0.98F,amplifier+1)));
            if (entity instanceof class_1657 p){
                if (p.getComponent(DefileComponents.INKLING).isDiving() && amplifier>1){
                    p.getComponent(DefileComponents.INKLING).setDiving(false);
                }
            }
        }
    }
}
