/*
 * Callback interface with a single visit method that takes a Node.
 */
package e.taldanex;

public interface Visitor
{
   void visit( Node node );
}
