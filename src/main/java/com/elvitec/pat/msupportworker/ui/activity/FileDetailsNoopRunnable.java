/*
 * Keeps a VarifyFileDetailsActivity reference and does nothing when run.
 */
package com.elvitec.pat.msupportworker.ui.activity;

class FileDetailsNoopRunnable implements Runnable {
        final VarifyFileDetailsActivity activity;

        FileDetailsNoopRunnable(VarifyFileDetailsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
        }
    }
