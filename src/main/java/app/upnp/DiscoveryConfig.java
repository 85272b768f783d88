/*
 * Gathers the settings for a discovery service: a host, a file, an agent string, a timeout, the
 * unicast interfaces and port, extra headers, the multicast group, a unique id, a listener and a
 * handler. Most fields are plain values with getters and setters. The connect listener and the
 * multicast callback are built lazily from the current field values the first time they are
 * requested. Set every field they depend on before calling getSocket or getTransport.
 */
package app.upnp;

import java.io.File;
import java.net.InetAddress;

import server.ConnectListener;

import ssdp.DiscoveryListener;
import ssdp.PushMeetingCallback;
import ssdp.UuidGenerator;

import http.HeaderMap;

import handler.ServerHandler;

public class DiscoveryConfig extends ContextHolder {
  public String host = null;
  public File file = null;
  public String agent = "";
  public int timeout = 30;
  public ConnectListener socket = null;
  public InetAddress[] interfaces = null;
  public int port = 4004;
  /**
   * One header map is created per instance; getHeaders returns this same object, so callers add
   * headers in place.
   */
  public HeaderMap headers = new HeaderMap();
  public PushMeetingCallback transport = null;
  /**
   * These defaults are the standard SSDP multicast group and port.
   */
  public String multicastAddress = "239.255.255.250";
  /**
   * A fresh id is generated for each instance when it is constructed, so two configs never share
   * an id unless one is set explicitly.
   */
  public String uniqueId = UuidGenerator.generate();
  public int multicastPort = 1900;
  public InetAddress[] multicastInterfaces = null;
  public DiscoveryListener listener = null;
  public ServerHandler handler = null;

  public void setFile(File file) {
    this.file = file;
  }

  public void setAgent(String agent) {
    this.agent = agent;
  }

  public HeaderMap getHeaders() {
    return headers;
  }

  public File getFile() {
    return file;
  }

  public String getHost() {
    return host;
  }

  public ServerHandler getHandler() {
    return handler;
  }

  public void setTimeout(int timeout) {
    this.timeout = timeout;
  }

  public int getTimeout() {
    return timeout;
  }

  /**
   * Built once from interfaces and port as they stand at the first call. A later setInterfaces or
   * setPort does not change the returned listener.
   */
  public ConnectListener getSocket() {
    if (socket == null)
      socket = new ConnectListener(interfaces, port);
    return socket;
  }

  public InetAddress[] getInterfaces() {
    return interfaces;
  }

  public void setInterfaces(InetAddress[] interfaces) {
    this.interfaces = interfaces;
  }

  public int getPort() {
    return port;
  }

  public void setPort(int port) {
    this.port = port;
  }

  public String getAgent() {
    return agent;
  }

  public String getMulticastAddress() {
    return multicastAddress;
  }

  public String getUniqueId() {
    return uniqueId;
  }

  public InetAddress[] getMulticastInterfaces() {
    return multicastInterfaces;
  }

  public DiscoveryListener getListener() {
    return listener;
  }

  public int getMulticastPort() {
    return multicastPort;
  }

  /**
   * Built once from the multicast interfaces, port, address and unique id as they stand at the
   * first call. Later setters do not affect the cached callback.
   */
  public PushMeetingCallback getTransport() {
    if (transport == null)
      transport = new PushMeetingCallback(multicastInterfaces,
          multicastPort, multicastAddress, uniqueId);
    return transport;
  }

  public void setHost(String host) {
    this.host = host;
  }

  public void setListener(DiscoveryListener listener) {
    this.listener = listener;
  }

  public void setMulticastInterfaces(InetAddress[] multicastInterfaces) {
    this.multicastInterfaces = multicastInterfaces;
  }

  public void setMulticastAddress(String multicastAddress) {
    this.multicastAddress = multicastAddress;
  }

  public void setMulticastPort(int multicastPort) {
    this.multicastPort = multicastPort;
  }

  public void setUniqueId(String uniqueId) {
    this.uniqueId = uniqueId;
  }

  public void setHandler(ServerHandler handler) {
    this.handler = handler;
  }
}
