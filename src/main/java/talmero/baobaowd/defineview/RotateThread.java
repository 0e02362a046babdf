/*
 * Spins a RotateView by adding one degree every 100 ms and requesting a redraw with
 * postInvalidate, which is callable from this background thread. The loop ends only when the
 * view's stop flag is set. While pause is set, it keeps sleeping without advancing.
 */
package talmero.baobaowd.defineview;

final class RotateThread extends Thread {

    final RotateView view;

    RotateThread(RotateView rotateview) {
        super();
        view = rotateview;
    }

    public final void run() {
        do {
            if (view.stop) {
                return;
            }
                try {
                    Thread.sleep(100L);
                    if (view.pause)
                        continue;
                    // At ten steps a second, a full turn takes 36 seconds.
                    view.degrees++;
                    view.postInvalidate();
                } catch (InterruptedException interruptedexception) {
                    interruptedexception.printStackTrace();
                }
        } while (true);
    }
}
