// Stand-in for the cocos2d-x engine's activity (org.cocos2dx.lib); the engine itself is not part of
// this repository. There is no GL thread here: GL tasks run at once on the calling thread.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Cocos2dxHelper.init(this);
    }

    public void setEnableVirtualButton(boolean value)
    {
    }

    public void runOnGLThread(Runnable runnable)
    {
        Cocos2dxHelper.runOnGLThread(runnable);
    }
}
