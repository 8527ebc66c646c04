// Stand-in for the Defile mod's PlayerInklingComponent: whether a player is diving in funeral ink.
package doctor4t.defile.cca;

public class PlayerInklingComponent {
    private boolean diving;

    public boolean isDiving() {
        return diving;
    }

    public void setDiving(boolean diving) {
        this.diving = diving;
    }
}
