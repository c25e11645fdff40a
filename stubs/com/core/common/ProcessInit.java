// Stand-in for the maker's common library: the process's start (the application it runs in).
package com.core.common;

import android.app.Application;

public class ProcessInit {
    public static Application application;
}
