/*
 * Calls refreshPage on its VarifyFileDetailsActivity when run, so a page refresh can be posted to
 * a handler or thread.
 */
package com.elvitec.pat.msupportworker.ui.activity;

class FileDetailsRefreshRunnable implements Runnable {
        final VarifyFileDetailsActivity activity;

        FileDetailsRefreshRunnable(VarifyFileDetailsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.refreshPage();
        }
    }
