/*
 * Extends the HttpClient entity-enclosing request so that each overridden method can be replaced
 * at run time by a Clojure function. Each method looks up a function in a shared map under its own
 * name. When one is found, it calls that function with this and the original arguments; otherwise
 * it runs the superclass version. The map is installed with __initClojureFnMappings and later
 * merged with __updateClojureFnMappings, and every method reads it afresh on each call.
 */
package clj_http.core.proxy$org.apache.http.client.methods;

import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

import java.net.URI;

import org.apache.http.Header;
import org.apache.http.HeaderIterator;
import org.apache.http.HttpEntity;
import org.apache.http.ProtocolVersion;
import org.apache.http.RequestLine;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.conn.ClientConnectionRequest;
import org.apache.http.conn.ConnectionReleaseTrigger;
import org.apache.http.params.HttpParams;

public class HttpEntityEnclosingRequestBaseClosure0 extends HttpEntityEnclosingRequestBase implements IProxy {

public HttpEntityEnclosingRequestBaseClosure0() {
	super();
}

/**
 * Maps method-name strings to functions, and is volatile so a map set or merged on one thread is
 * seen by calls on others. While it is null, RT.get returns null and each method takes its
 * fallback branch.
 */
private volatile IPersistentMap __clojureFnMap;
public void __initClojureFnMappings(IPersistentMap m) {
	__clojureFnMap = m;
}
/**
 * Requires __initClojureFnMappings to have run, since it calls cons on the current map. Consing a
 * map merges its entries, so with {"abort" f} already set, passing {"abort" g} makes abort call g.
 */
public void __updateClojureFnMappings(IPersistentMap m) {
	__clojureFnMap = (IPersistentMap) __clojureFnMap.cons(m);
}
public IPersistentMap __getClojureFnMappings() {
	return __clojureFnMap;
}
/**
 * Each method passes this and then its arguments to the function, and casts the result to the
 * declared return type, so a function returning another type raises ClassCastException here.
 */
public Header getFirstHeader(String name){
  Object fn = RT.get(__clojureFnMap, "getFirstHeader");

  if(fn != null)
	  return (Header)((IFn)(fn)).invoke(this ,name);
  else
	  return super.getFirstHeader(name);
}
/**
 * Both addHeader overloads look up the same "addHeader" key, so one function receives either three
 * arguments (this, name, value) or two (this, header).
 */
public void addHeader(String name, String value){
  Object fn = RT.get(__clojureFnMap, "addHeader");

  if(fn != null)
	  ((IFn)(fn)).invoke(this ,name,value);
  else
	  super.addHeader(name,value);
}
public void setHeader(String name, String value){
  Object fn = RT.get(__clojureFnMap, "setHeader");

  if(fn != null)
	  ((IFn)(fn)).invoke(this ,name,value);
  else
	  super.setHeader(name,value);
}
public boolean expectContinue(){
  Object fn = RT.get(__clojureFnMap, "expectContinue");

  // The function must return a Boolean: a nil result makes booleanValue throw
  // NullPointerException, and any other type fails the cast.
  if(fn != null)
	  return ((Boolean)((IFn)(fn)).invoke(this )).booleanValue();
  else
	  return super.expectContinue();
}
public void abort(){
  Object fn = RT.get(__clojureFnMap, "abort");

  if(fn != null)
	  ((IFn)(fn)).invoke(this );
  else
	  super.abort();
}
public void setReleaseTrigger(ConnectionReleaseTrigger releaseTrigger){
  Object fn = RT.get(__clojureFnMap, "setReleaseTrigger");

  if(fn != null)
	  ((IFn)(fn)).invoke(this ,releaseTrigger);
  else
	  super.setReleaseTrigger(releaseTrigger);
}
public void setParams(HttpParams params){
  Object fn = RT.get(__clojureFnMap, "setParams");

  if(fn != null)
	  ((IFn)(fn)).invoke(this ,params);
  else
	  super.setParams(params);
}
public boolean isAborted(){
  Object fn = RT.get(__clojureFnMap, "isAborted");

  if(fn != null)
	  return ((Boolean)((IFn)(fn)).invoke(this )).booleanValue();
  else
	  return super.isAborted();
}
public String toString(){
  Object fn = RT.get(__clojureFnMap, "toString");

  if(fn != null)
	  return (String)((IFn)(fn)).invoke(this );
  else
	  return super.toString();
}
public ProtocolVersion getProtocolVersion(){
  Object fn = RT.get(__clojureFnMap, "getProtocolVersion");

  if(fn != null)
	  return (ProtocolVersion)((IFn)(fn)).invoke(this );
  else
	  return super.getProtocolVersion();
}
public URI getURI(){
  Object fn = RT.get(__clojureFnMap, "getURI");

  if(fn != null)
	  return (URI)((IFn)(fn)).invoke(this );
  else
	  return super.getURI();
}
public void setURI(URI uri){
  Object fn = RT.get(__clojureFnMap, "setURI");

  if(fn != null)
	  ((IFn)(fn)).invoke(this ,uri);
  else
	  super.setURI(uri);
}
public void addHeader(Header header){
  Object fn = RT.get(__clojureFnMap, "addHeader");

  if(fn != null)
	  ((IFn)(fn)).invoke(this ,header);
  else
	  super.addHeader(header);
}
public void setHeader(Header header){
  Object fn = RT.get(__clojureFnMap, "setHeader");

  if(fn != null)
	  ((IFn)(fn)).invoke(this ,header);
  else
	  super.setHeader(header);
}
/**
 * The function's result is returned without a cast, so it need not be an instance of this class.
 */
public Object clone() throws CloneNotSupportedException{
  Object fn = RT.get(__clojureFnMap, "clone");

  if(fn != null)
	  return ((IFn)(fn)).invoke(this );
  else
	  return super.clone();
}
public void setConnectionRequest(ClientConnectionRequest connRequest){
  Object fn = RT.get(__clojureFnMap, "setConnectionRequest");

  if(fn != null)
	  ((IFn)(fn)).invoke(this ,connRequest);
  else
	  super.setConnectionRequest(connRequest);
}
public HeaderIterator headerIterator(){
  Object fn = RT.get(__clojureFnMap, "headerIterator");

  if(fn != null)
	  return (HeaderIterator)((IFn)(fn)).invoke(this );
  else
	  return super.headerIterator();
}
public void removeHeader(Header header){
  Object fn = RT.get(__clojureFnMap, "removeHeader");

  if(fn != null)
	  ((IFn)(fn)).invoke(this ,header);
  else
	  super.removeHeader(header);
}
public boolean containsHeader(String name){
  Object fn = RT.get(__clojureFnMap, "containsHeader");

  if(fn != null)
	  return ((Boolean)((IFn)(fn)).invoke(this ,name)).booleanValue();
  else
	  return super.containsHeader(name);
}
/**
 * Shares the "headerIterator" key with the no-argument overload, so one function serves both
 * arities.
 */
public HeaderIterator headerIterator(String name){
  Object fn = RT.get(__clojureFnMap, "headerIterator");

  if(fn != null)
	  return (HeaderIterator)((IFn)(fn)).invoke(this ,name);
  else
	  return super.headerIterator(name);
}
public boolean equals(Object other){
  Object fn = RT.get(__clojureFnMap, "equals");

  if(fn != null)
	  return ((Boolean)((IFn)(fn)).invoke(this ,other)).booleanValue();
  else
	  return super.equals(other);
}
public Header getLastHeader(String name){
  Object fn = RT.get(__clojureFnMap, "getLastHeader");

  if(fn != null)
	  return (Header)((IFn)(fn)).invoke(this ,name);
  else
	  return super.getLastHeader(name);
}
public HttpParams getParams(){
  Object fn = RT.get(__clojureFnMap, "getParams");

  if(fn != null)
	  return (HttpParams)((IFn)(fn)).invoke(this );
  else
	  return super.getParams();
}
/**
 * The Header array reaches the function as one argument, not spread into separate ones.
 */
public void setHeaders(Header[] headers){
  Object fn = RT.get(__clojureFnMap, "setHeaders");

  if(fn != null)
	  ((IFn)(fn)).invoke(this ,headers);
  else
	  super.setHeaders(headers);
}
public RequestLine getRequestLine(){
  Object fn = RT.get(__clojureFnMap, "getRequestLine");

  if(fn != null)
	  return (RequestLine)((IFn)(fn)).invoke(this );
  else
	  return super.getRequestLine();
}
public String getMethod(){
  Object fn = RT.get(__clojureFnMap, "getMethod");

  // With no mapped function this throws UnsupportedOperationException, since the superclass
  // declares getMethod abstract and there is nothing to delegate to, so calling getMethod needs a
  // "getMethod" entry in the map.
  if(fn != null)
	  return (String)((IFn)(fn)).invoke(this );
  else
	  throw new UnsupportedOperationException("getMethod");
}
public HttpEntity getEntity(){
  Object fn = RT.get(__clojureFnMap, "getEntity");

  if(fn != null)
	  return (HttpEntity)((IFn)(fn)).invoke(this );
  else
	  return super.getEntity();
}
public int hashCode(){
  Object fn = RT.get(__clojureFnMap, "hashCode");

  // Any Number is accepted and narrowed with intValue, so a Long 4294967297 yields 1, because only
  // the low 32 bits are kept.
  if(fn != null)
	  return ((Number)((IFn)(fn)).invoke(this )).intValue();
  else
	  return super.hashCode();
}
public Header[] getHeaders(String name){
  Object fn = RT.get(__clojureFnMap, "getHeaders");

  if(fn != null)
	  return (Header[])((IFn)(fn)).invoke(this ,name);
  else
	  return super.getHeaders(name);
}
public void removeHeaders(String name){
  Object fn = RT.get(__clojureFnMap, "removeHeaders");

  if(fn != null)
	  ((IFn)(fn)).invoke(this ,name);
  else
	  super.removeHeaders(name);
}
public void setEntity(HttpEntity entity){
  Object fn = RT.get(__clojureFnMap, "setEntity");

  if(fn != null)
	  ((IFn)(fn)).invoke(this ,entity);
  else
	  super.setEntity(entity);
}
public Header[] getAllHeaders(){
  Object fn = RT.get(__clojureFnMap, "getAllHeaders");

  if(fn != null)
	  return (Header[])((IFn)(fn)).invoke(this );
  else
	  return super.getAllHeaders();
}
}
