/*
 * Applies a max sequence id fetch to the new-items dot only if the fragment is attached, the
 * activity's order type is the same as when the request was made, and the result code is "0".
 */
package talmero.baobaowd.fragment;

import talmero.baobaowd.activity.NewTopicsActivity;

final class TopicsMaxSeqIdCallback implements Runnable {
    final TopicsMaxSeqIdThread task;

    TopicsMaxSeqIdCallback(TopicsMaxSeqIdThread task) {
        this.task = task;
    }

    @Override
    public final void run() {
        if (this.task.fragment.getActivity() != null && ((NewTopicsActivity) this.task.fragment.getActivity()).getOrderType() == this.task.orderType
                && this.task.result != null && this.task.result.getCode().equals("0")) {
            long maxValue = Long.parseLong(this.task.result.getResult());
            this.task.fragment.refreshNewDotIv(maxValue);
        }
    }
}
