/*
 * Builds an ordered list of access servers for carrier free-flow traffic and hands them out in
 * turn. reset() rebuilds the list in a fixed order: each configured port on the custom server's
 * access address, then the first matching entry from the optimum list and the first from the
 * backup list in settings. It returns up to two profiles at once. getNext() then returns one
 * profile per call from the shared cursor mCurServerIndex, and null once the list is used up.
 * isSupport() turns the manager off on Wi-Fi or when the list is empty.
 */
package com.tencent.wns.session;

import android.text.TextUtils;

import com.tencent.base.os.info.NetworkDash;
import com.tencent.wns.config.ConfigManager;
import com.tencent.wns.config.IpInfo;
import com.tencent.wns.config.IpInfoManager;
import com.tencent.wns.config.Settings;
import com.tencent.wns.data.CustomizeServer;
import com.tencent.wns.debug.WnsLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.PatternSyntaxException;

public class FreeFlow2ServerManager extends IServerManager
{
  /**
   * Largest number of profiles that reset() returns in one batch.
   */
  private static final int SERVERSTEP = 2;
  private static final String TAG = "FreeFlow2ServerManager";
  CustomizeServer mCustomizeServer = null;
  /**
   * Position of the next profile to hand out, shared by reset() and getNext(); it only moves
   * forward until the next reset() sets it back to zero.
   */
  private int mCurServerIndex = 0;
  private ArrayList<ServerProfile> mServer = new ArrayList<ServerProfile>();
  private int[] mPort = null;

  public FreeFlow2ServerManager(CustomizeServer customizeServer)
  {
    this.mCustomizeServer = customizeServer;
  }

  /**
   * Each address becomes two consecutive entries that differ only in the third constructor
   * argument (1, then 2), both with 9 as the fourth, so one ip:port yields two attempts.
   */
  private void AddServer(String ip, int port, int operatorCode)
  {
    ServerProfile firstProfile = new ServerProfile(ip, port, 1, 9);
    ServerProfile secondProfile = new ServerProfile(ip, port, 2, 9);
    if (this.mServer != null)
    {
      this.mServer.add(firstProfile);
      this.mServer.add(secondProfile);
    }
  }

  // Adds the first backup server that belongs to the current operator.
  private void initBackupServerList()
  {
    if ((this.mCustomizeServer == null) || (TextUtils.isEmpty(this.mCustomizeServer.getAccAddress())))
    {
      WnsLog.e("FreeFlow2ServerManager", "initBackupServerList, mCustomizeServer == null or mCustomizeServer.getAccAddress() is empty!!!");
      return;
    }
    List<IpInfo> serverList = getFreeServerList("BackupFreeServer");
    if ((serverList == null) || (serverList.isEmpty()))
    {
      WnsLog.e("FreeFlow2ServerManager", "initBackupServerList, getFreeServerList is empty.");
      return;
    }
    try
    {
      // Any throwable from here on is logged and swallowed, so reset() goes on with whatever
      // entries were already added.
      byte operatorCode = this.mCustomizeServer.getOperator().operatorCode();
      Iterator<IpInfo> iterator = serverList.iterator();
      while (iterator.hasNext())
      {
        IpInfo ipInfo = iterator.next();
        if (operatorCode == ipInfo.operator)
        {
          AddServer(ipInfo.getIp(), ipInfo.getPort(), operatorCode);
          return;
        }
      }
    }
    catch (Throwable throwable)
    {
      WnsLog.e("FreeFlow2ServerManager", "initBackupServerList, errmsg = " + throwable.getMessage());
    }
  }

  // Adds the first optimum server that belongs to the current operator.
  private void initOptimumServerList()
  {
    if ((this.mCustomizeServer == null) || (TextUtils.isEmpty(this.mCustomizeServer.getAccAddress())))
    {
      WnsLog.e("FreeFlow2ServerManager", "initOptimumServerList, mCustomizeServer == null or mCustomizeServer.getAccAddress() is empty!!!");
      return;
    }
    List<IpInfo> serverList = getFreeServerList("OptimumFreeIP");
    if ((serverList == null) || (serverList.isEmpty()))
    {
      WnsLog.e("FreeFlow2ServerManager", "initOptimumServerList, getFreeServerList is empty.");
      return;
    }
    try
    {
      byte operatorCode = this.mCustomizeServer.getOperator().operatorCode();
      Iterator<IpInfo> iterator = serverList.iterator();
      while (iterator.hasNext())
      {
        IpInfo ipInfo = iterator.next();
        if (operatorCode == ipInfo.operator)
        {
          AddServer(ipInfo.getIp(), ipInfo.getPort(), operatorCode);
          return;
        }
      }
    }
    catch (Throwable throwable)
    {
      WnsLog.e("FreeFlow2ServerManager", "initOptimumServerList, errmsg = " + throwable.getMessage());
    }
  }

  /**
   * Parses "freeAccPort" as comma-separated integers, e.g. "80,443" gives {80, 443}; without the
   * setting, ports from an earlier call are kept, and only when none exist is {8080, 14000} used.
   */
  private void initPort()
  {
    Settings settings = ConfigManager.getInstance().getSetting();
    String[] ports = null;
    String portConfig = (String)settings.getObject("freeAccPort", null);
    boolean valid;
    if (portConfig != null)
    {
      valid = false;
      try
      {
        ports = portConfig.split(",");
        valid = true;
      }
      catch (PatternSyntaxException e)
      {
        // an unparsable setting falls back to the default ports
      }
      if (ports != null)
      {
        this.mPort = new int[ports.length];
        int count = 0;
        for (int index = 0; index < ports.length; index++)
        {
          try
          {
            // count advances only after a successful parse; the first bad entry marks the config
            // invalid, so "80,x" or an empty string ends with the default {8080, 14000}.
            this.mPort[count] = Integer.parseInt(ports[index]);
            count++;
          }
          catch (NumberFormatException e)
          {
            valid = false;
            break;
          }
        }
      }
    }
    else
    {
      valid = true;
    }
    if ((this.mPort == null) || (this.mPort.length <= 0) || (!valid))
    {
      this.mPort = new int[2];
      this.mPort[0] = 8080;
      this.mPort[1] = 14000;
    }
  }

  @Override
  public ServerProfile[] getNext(ServerProfile serverProfile, int failReason)
  {
    if (serverProfile == null)
    {
      WnsLog.e("FreeFlow2ServerManager", "getNext serverProfile == null!!!");
      return null;
    }
    WnsLog.i("FreeFlow2ServerManager", "getNext failserver info:" + serverProfile + ",failReason = " + failReason);
    if (!NetworkDash.isAvailable())
    {
      WnsLog.e("FreeFlow2ServerManager", "getNext Network is not available!!!");
      return null;
    }
    // A cursor at or past the end means every profile has already been handed out.
    if ((this.mServer == null) || (this.mCurServerIndex >= this.mServer.size()))
    {
      WnsLog.e("FreeFlow2ServerManager", "all server has been return.");
      return null;
    }
    // serverProfile and failReason only feed the log; the result is always the next list entry,
    // regardless of why the last one failed.
    ServerProfile[] profiles = new ServerProfile[1];
    profiles[0] = this.mServer.get(this.mCurServerIndex);
    this.mCurServerIndex = (1 + this.mCurServerIndex);
    return profiles;
  }

  private List<IpInfo> getFreeServerList(String configKey)
  {
    String value = (String)ConfigManager.getInstance().getSetting().getObject(configKey, null);
    if (TextUtils.isEmpty(value))
    {
      WnsLog.d("FreeFlow2ServerManager", "configKey =" + configKey + ", value is empty.");
      return null;
    }
    return IpInfoManager.JsonStrToIpList(value);
  }

  @Override
  public boolean isNeedReset()
  {
    // Always false, so the caller gets no signal from here to rebuild the list.
    return false;
  }

  @Override
  public boolean isSupport()
  {
    // On Wi-Fi this returns false even when the list has entries.
    if (NetworkDash.isWifi())
    {
      return false;
    }
    return (this.mServer != null) && (this.mServer.size() > 0);
  }

  @Override
  public ServerProfile[] reset(boolean flag)
  {
    // Ports must be loaded before the loop below reads mPort, and clearing keeps repeated resets
    // from stacking up entries.
    initPort();
    this.mServer.clear();
    int i = 0;
    // With the default two ports this adds four entries; a match in both the optimum and backup
    // lists brings the total to eight, ordered 8080/1, 8080/2, 14000/1, 14000/2, optimum, backup.
    for (int k = 0; k < this.mPort.length; k++)
    {
      AddServer(this.mCustomizeServer.getAccAddress(), this.mPort[k], this.mCustomizeServer.getOperator().operatorCode());
    }
    initOptimumServerList();
    initBackupServerList();
    this.mCurServerIndex = 0;
    if (this.mServer == null)
    {
      return new ServerProfile[0];
    }
    // count is min(size, SERVERSTEP): eight entries give two profiles here, leaving getNext() to
    // start at index 2, while an empty list gives an empty array.
    int count = this.mServer.size() - this.mCurServerIndex;
    if (count > SERVERSTEP)
    {
      count = SERVERSTEP;
    }
    ServerProfile[] profiles = new ServerProfile[count];
    while (i < count)
    {
      profiles[i] = this.mServer.get(this.mCurServerIndex);
      this.mCurServerIndex = (1 + this.mCurServerIndex);
      i++;
    }
    return profiles;
  }

  @Override
  public boolean save(ServerProfile serverProfile)
  {
    // Nothing is recorded; returning false tells the caller the profile was not saved.
    WnsLog.d("FreeFlow2ServerManager", "save");
    return false;
  }
}
