package androidx.lifecycle;

public abstract class z_2 {
    public boolean b;
    public final C_2 a;
    public final A_2 d;
    public int c = -1;

    public z_2(A_2 liveData, C_2 observer) {
        this.d = liveData;
        this.a = observer;
    }

    /**
     * Returns at once when the state is unchanged, so liveData.c moves by exactly +1 or -1 per
     * real transition.
     */
    public final void c(boolean active) {
        if (active == this.b) {
            return;
        }
        this.b = active;
        A_2 liveData = this.d;
        int delta = 1;
        int previous = liveData.c;
        if (!active) {
            delta = -1;
        }
        liveData.c = previous + delta;
        // While d is set, nested calls only change the count. The loop runs until it reads the
        // same count twice, and finally clears d after every pass.
        if (!liveData.d) {
            liveData.d = true;
            // repeat until the active count stops changing
            while (true) {
                try {
                    int current = liveData.c;
                    if (previous == current) {
                        break;
                    } else {
                        previous = current;
                    }
                } finally {
                    liveData.d = false;
                }
            }
        }
        // Only a wrapper that is now active triggers liveData.c(this).
        if (this.b) {
            liveData.c(this);
        }
    }

    public void d() {
    }

    public abstract boolean e();
}
