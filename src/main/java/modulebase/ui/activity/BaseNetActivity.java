package modulebase.ui.activity;

import app.base.ActionBarBaseActivity;

/**
 * Base of the screens that load their data from the server: the action-bar screen whose requests
 * report back through the EventListener that BaseActivity implements.
 */
public class BaseNetActivity extends ActionBarBaseActivity {
}
