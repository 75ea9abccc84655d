/*
 * A marker interface that only extends java.io.Serializable and adds no members.
 */
package crossplatform.io

interface Serializable : java.io.Serializable
