/*
 * A callback contract for login outcomes: success, error, logout, the raw controller response
 * (which may be null), and a change to the remember setting.
 */
package app.menu;

import androidx.annotation.Nullable;

import com.evtetec.tdstoo.network.models.customcontroller.customcontrollerresponses.LoginControllerResponse;

public interface LoginCallback
{
    void onLoginSuccess();
    void onLoginError();
    void onLogout();
    void onLoginResponse(@Nullable LoginControllerResponse response);
    void onRememberChanged(boolean remember);
}
