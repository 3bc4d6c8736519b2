/*
 * Holds a VarifyFileDetailsActivity reference, but run has an empty body, so posting it has no
 * effect.
 */
package com.elvitec.pat.msupportworker.ui.activity;

class FileDetailsIdleRunnable implements Runnable {
        final VarifyFileDetailsActivity activity;

        FileDetailsIdleRunnable(VarifyFileDetailsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // no-op
        }
    }
