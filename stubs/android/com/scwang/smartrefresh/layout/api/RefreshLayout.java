// Small stand-in for SmartRefreshLayout's RefreshLayout interface, written for this project:
// the type handed to OnRefreshListener.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
