// Stand-in for the Defile mod's DefileComponents.
package doctor4t.defile.cca;

import dev.onyxstudios.cca.api.v3.component.ComponentKey;

public class DefileComponents {
    public static final ComponentKey<PlayerInklingComponent> INKLING = new ComponentKey<>(player -> new PlayerInklingComponent());
}
