/*
 * ViewModel that holds its own LoginReperyory, created with each instance rather than shared.
 */
package com.altelio.povertyalleviation.viewmode;

import android.arch.lifecycle.ViewModel;

import com.altelio.povertyalleviation.model.ServiceRepertory.LoginReperyory;

public class LoginViewModel extends ViewModel {

    private final LoginReperyory repert = new LoginReperyory();



    public void loadData(){

    }
}
