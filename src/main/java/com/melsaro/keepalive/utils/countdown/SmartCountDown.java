/*
 * Runs a countdown on two Handlers bound to the Looper of the thread that builds the object.
 * countdownHandler reports the time left, rounded up to whole seconds, to the listener once per
 * interval and then calls onFinish. progressHandler reports percent elapsed every 50 ms. Builder
 * scales its inputs from the chosen time unit to milliseconds and checks them, and start() fixes
 * stopTimeInFuture on the elapsedRealtime clock and posts the first message to each handler.
 * pause() has the countdown handler record millisRemaining, resume() rebuilds stopTimeInFuture
 * from it, and stop() sets stopped and drops all queued messages.
 */
package com.melsaro.keepalive.utils.countdown;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * 会触发界面更新的倒计时，主界面中触发倒计时的类
 */
public class SmartCountDown {
    public static final int MSG_TICK = 1;
    public static final int MSG_PAUSE = 2;

    public OnCountDownListener listener;

    public long timeUnit = 1000L;
    /**
     * The stop time in the future.
     * 停止时未来的开始倒计时的时间
     */
    public long stopTimeInFuture;
    /**
     * The total number of milliseconds being countDown go to the future.
     * 未来开始的倒计时的总毫秒数
     */
    public long millisInFuture;
    /**
     * The interval in milliseconds between two ticks.
     */
    public long countdownInterval;

    /**
     * Checked on each countdown tick; start() clears it and only stop() sets it, so pausing,
     * resuming or finishing leaves it false.
     */
    public boolean stopped = true;

    public long millisRemaining = 0L;

    private SmartCountDown(Builder builder) {
        millisInFuture = builder.millisInFuture;
        countdownInterval = builder.countdownInterval;
        listener = builder.listener;
        timeUnit = builder.timeUnit;
    }

    /**
     * The no-argument Handler binds to the Looper of the thread constructing this object, so that
     * thread needs a Looper and every listener callback runs on it.
     */
    public Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            synchronized (SmartCountDown.this) {

                switch (msg.what) {
                    // Saves the raw, unrounded time left so resume() can rebuild stopTimeInFuture
                    // from it.
                    case MSG_PAUSE:
                        long totalMillisRemaining = stopTimeInFuture - SystemClock.elapsedRealtime();
                        millisRemaining = totalMillisRemaining;
                        break;
                    case MSG_TICK:
                        if (stopped) {
                            return;
                        }

                        // 正常的倒计时过程中millisWithTimeUnitUntilFinished应该大于零
                        long totalMillisRemaining2 = (long) Math.ceil((long) (Math.ceil((stopTimeInFuture - SystemClock.elapsedRealtime()) / 1000f) * 1000d));

                        // The time left is rounded up to a whole second: 4300 ms gives ceil(4.3) ×
                        // 1000 = 5000, and anything above -1000 up to 0 gives 0, so this branch
                        // runs only once the stop time is a full second past.
                        if (totalMillisRemaining2 < 0) {
                            //要么倒计时已经结束，要么pause倒计时了
                            stop();
                        } else if (totalMillisRemaining2 == 0) {
                            // Zero reports onTick(0) then onFinish and posts no further message,
                            // which ends the tick chain.
                            if (listener != null) {
                                listener.onTick(totalMillisRemaining2);
                            }
                            if (listener != null) {
                                listener.onFinish();
                            }
                        } else if (totalMillisRemaining2 < countdownInterval) {
                            // no tick, just finish.
                            sendMessageDelayed(obtainMessage(MSG_TICK), totalMillisRemaining2);
                        } else {
                            long lastTickStart = SystemClock.elapsedRealtime();

                            if (listener != null) {
                                // With timeUnit 1000 a rounded 5000 ms is reported as 5; integer
                                // division floors, so with MINUTES (60000) the same value is
                                // reported as 0.
                                long millisWithTimeUnitUntilFinished = totalMillisRemaining2 / timeUnit;
                                listener.onTick(millisWithTimeUnitUntilFinished);
                            }

                            // take into account user's onTick taking time to execute
                            long delay = lastTickStart + countdownInterval - SystemClock.elapsedRealtime();

                            // special case: user's onTick took more than countDownInterval to
                            // complete, skip to next interval
                            while (countdownInterval > 0 && delay < 0) delay += countdownInterval;

                            // Example: interval 1000 and an onTick taking 1300 ms give a delay of
                            // -300, which the loop raises to 700, skipping the missed tick.
                            sendMessageDelayed(obtainMessage(MSG_TICK), delay);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    };

    public Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            synchronized (SmartCountDown.class) {
                if (msg.what != MSG_TICK) {
                    return;
                }

                // Progress is percent elapsed to two decimals: with millisInFuture 10000 and 7345
                // ms left, 2655 × 100 / 10000 = 26.55, times 100 rounds to 2655, and dividing by
                // 100 gives 26.55.
                long totalMillisRemaining = stopTimeInFuture - SystemClock.elapsedRealtime();
                // percentage rounded to two decimals
                float progress = Math.round((millisInFuture - totalMillisRemaining) * 100L / (millisInFuture * 1.0f) * 100) / 100f;
                if(progress > 100){
                    progress = 100;
                }
                if (listener != null) {
                    listener.onProgress(progress);
                }

                // Polls every 50 ms until stopped or the stop time passes; the poll that first
                // sees negative time left reports progress clamped to 100 and schedules nothing.
                if (!stopped && (totalMillisRemaining >= 0)) {
                    progressHandler.sendMessageDelayed(progressHandler.obtainMessage(MSG_TICK), 50);
                }
            }
        }
    };

    /**
     * Start the countDown.
     * 开始倒计时
     */
    public final synchronized SmartCountDown start() {
        // A negative millisInFuture, possible only by writing the public field, returns here with
        // stopped already false and nothing scheduled.
        stopped = false;
        if (millisInFuture < 0) {
            return this;
        }

        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
        countdownHandler.removeMessages(MSG_TICK);
        progressHandler.removeMessages(MSG_TICK);
        countdownHandler.sendMessage(countdownHandler.obtainMessage(MSG_TICK));
        progressHandler.sendMessage(progressHandler.obtainMessage(MSG_TICK));

        return this;
    }

    /**
     * Stop the countDown.
     * 停止倒计时
     */
    public final synchronized void stop() {
        stopped = true;
        countdownHandler.removeMessages(MSG_TICK);
        countdownHandler.removeMessages(MSG_PAUSE);
        progressHandler.removeMessages(MSG_TICK);
        progressHandler.removeMessages(MSG_PAUSE);
    }

    /**
     * 暂停倒计时和进度条显示
     */
    public final synchronized void pause() {
        countdownHandler.removeMessages(MSG_TICK);
        // Queued ticks are removed and MSG_PAUSE goes to the front of the queue so it is handled
        // before anything else; pause() does not change stopped.
        countdownHandler.sendMessageAtFrontOfQueue(countdownHandler.obtainMessage(MSG_PAUSE));
        progressHandler.removeMessages(MSG_TICK);
        progressHandler.sendMessageAtFrontOfQueue(progressHandler.obtainMessage(MSG_PAUSE));
    }

    /**
     * 恢复倒计时和进度条显示
     */
    public final synchronized void resume() {
        // Relies on millisRemaining from an already handled MSG_PAUSE; if that message is still
        // queued it is removed below and the earlier value, initially 0, is used.
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisRemaining;

        countdownHandler.removeMessages(MSG_PAUSE);
        countdownHandler.sendMessageAtFrontOfQueue(countdownHandler.obtainMessage(MSG_TICK));
        progressHandler.removeMessages(MSG_PAUSE);
        progressHandler.sendMessageAtFrontOfQueue(progressHandler.obtainMessage(MSG_TICK));
    }

    public static class Builder {
        public long millisInFuture;
        public long countdownInterval = 1000L;
        public OnCountDownListener listener;
        public long timeUnit = 1000L;

        public Builder setMillisInFuture(long millisInFuture) {
            this.millisInFuture = millisInFuture;
            return this;
        }

        public Builder setCountdownInterval(long countdownInterval) {
            this.countdownInterval = countdownInterval;
            return this;
        }

        public Builder setListener(OnCountDownListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setTimeUnit(@TimeUnits long timeUnit) {
            this.timeUnit = timeUnit;
            return this;
        }

        /**
         * Both inputs are in timeUnit units and are scaled to milliseconds before the checks:
         * setMillisInFuture(10) with SECONDS gives 10000 ms, and the default interval of 1000 also
         * becomes 1000000 ms, so it must not exceed the scaled duration.
         */
        public SmartCountDown build() {
            millisInFuture *= timeUnit;
            countdownInterval *= timeUnit;
            if (countdownInterval < 0) {
                throw new IllegalArgumentException("mCountdownInterval should not less than zero.");
            }
            if (millisInFuture < 0) {
                throw new IllegalArgumentException("mMillisInFuture should not less than zero.");
            }
            if (countdownInterval > millisInFuture) {
                throw new IllegalArgumentException("mCountdownInterval should not greater than mMillisInFuture.");
            }
            return new SmartCountDown(this);
        }
    }

}
