package modulebase.ui.activity;

import com.lorleren.pat.ui.activity.TestMainApplication;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;

/** AppApplication as the tests that name it run it, with the clean start and end that TestMainApplication gives. */
public class TestAppApplication extends AppApplication implements TestLifecycleApplication {
    @Override
    public void beforeTest(Method method) {
        TestMainApplication.freshEventBus();
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        TestMainApplication.freshEventBus();
        TestMainApplication.endCalls();
    }
}
