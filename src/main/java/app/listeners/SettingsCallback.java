package app.listeners;

import com.dalbeza.chalisasangrah.MPA;

import m1.c_2;
import m1.f_2;

public final class SettingsCallback implements c_2 {
    public final int kind;

    public SettingsCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void a(f_2 position) {
        // kind 0 stores the selected position in homeTabPosition (0 to 2); any other kind stores
        // it in lockTabPosition (0 or 1). Any other value of d leaves the field unchanged.
        switch (kind) {
            case 0:
                switch (position.d) {
                    case 0:
                        MPA.homeTabPosition = 0;
                        break;
                    case 1:
                        MPA.homeTabPosition = 1;
                        break;
                    case 2:
                        MPA.homeTabPosition = 2;
                        break;
                }
                break;

            default:
                switch (position.d) {
                    case 0:
                        MPA.lockTabPosition = 0;
                        break;
                    case 1:
                        MPA.lockTabPosition = 1;
                        break;
                }
                break;
        }
    }
}
