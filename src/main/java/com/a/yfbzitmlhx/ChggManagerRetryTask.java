/*
 * Delayed task that reloads one interstitial slot through preloadInsert, which schedules it after
 * a failed load with a growing delay.
 */
package com.a.yfbzitmlhx;

class ChggManagerRetryTask implements Runnable {

    private final ChggManager manager;
    private final int index;

    ChggManagerRetryTask(ChggManager manager, int index) {
        this.manager = manager;
        this.index = index;
    }

    @Override
    public void run() {
        // Logs the delay in effect when the task runs, which a later failure may have raised since
        // it was scheduled.
        System.out.println("加载失败" + manager.retryDelay + "秒后再次尝试");
        manager.preloadInsert(index);
    }
}
