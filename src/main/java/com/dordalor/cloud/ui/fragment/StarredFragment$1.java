/*
 * A pull-to-refresh listener: when the list is pulled, it sets the fragment's refresh type to 1
 * and then asks the outer fragment to refresh its view. Each method first reads the static $change
 * hook. When a hook is installed, the call is sent to it under a signature string and the local
 * body is skipped. The second constructor and access$super let replacement code build this
 * listener and reach Object's methods, both chosen by the hash of a signature string.
 */
package com.dordalor.cloud.ui.fragment;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.dordalor.cloud.ui.PullToRefreshListView;

//@formatter:off
		/**
		 * Listens for pulling to refresh.
		 */
	public class StarredFragment$1 implements PullToRefreshListView.OnRefreshListener
{
	/**
	 * Static, so one hook serves every instance; volatile, so a hook set on one thread is seen by
	 * callbacks on another.
	 */
	public static transient volatile /* synthetic */ IncrementalChange $change;
	public static final long serialVersionUID = 0L;
	/**
	 * Outer fragment that every local refresh is sent to.
	 */
	public final /* synthetic */ StarredFragment	fragment;

	public StarredFragment$1(final StarredFragment fragment)
	{
		IncrementalChange incrementalChange = $change;
		// The field is assigned before the hook check, so it holds the fragment whether or not the
		// hook runs.
		this.fragment = fragment;
		if ( incrementalChange != null )
		{
			// The hook returns an array whose first element holds the arguments for init$body;
			// slot 0 of that array is then set to this, so the body runs against the new instance.
			Object[] initArgs = (Object[])incrementalChange._access$dispatch("init$args.([Lcom/dordalor/cloud/ui/fragment/StarredFragment$1;Lcom/dordalor/cloud/ui/fragment/StarredFragment;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[] { null, fragment, new Object[0] });
			Object[] bodyArgs = (Object[])initArgs[0];
			bodyArgs[0] = this;
			incrementalChange._access$dispatch("init$body.(Lcom/dordalor/cloud/ui/fragment/StarredFragment$1;Lcom/dordalor/cloud/ui/fragment/StarredFragment;[Ljava/lang/Object;)V", bodyArgs);
		}
	}

	@Override
	public void onRefresh()
	{
		IncrementalChange incrementalChange = $change;
		if ( incrementalChange != null )
		{
			// Returning here keeps the local body from running after the hook has handled the
			// call.
			incrementalChange._access$dispatch("onRefresh.()V", new Object[] { this });
			return;
		}
		// The refresh type is stored before refreshView is called, so it is already in place while
		// the refresh runs.
		StarredFragment.setRefreshType(1);
		fragment.refreshView();
	}

	/**
	 * The marker parameter only gives this constructor its own signature; the outer fragment is
	 * resolved from args.
	 */
	StarredFragment$1(final Object[] args, final InstantReloadException marker) throws InstantReloadException
	{
		this(reloadOuter(args));
	}

	// Picks the outer fragment for the constructor signature named in args[1]; Object's own constructor has none.
	private static StarredFragment reloadOuter(final Object[] args) throws InstantReloadException
	{
		// args[1] carries the constructor signature and args[2] the fragment to pass on.
		String signature = (String)args[1];
		switch ( signature.hashCode() )
		{
			case -1968665286:
				return null;
			case -768033861:
				return (StarredFragment)args[2];
			default:
				// An unknown signature fails, with a message naming the signature, its hash and
				// this class.
				throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
					signature, Integer.valueOf(signature.hashCode()), "com/dordalor/cloud/ui/fragment/StarredFragment$1"));
		}
	}

	// Lets swapped-in code call the superclass implementations by signature.
	public static Object access$super(final StarredFragment$1 instance, final String name, final Object... args)
	{
		try
		{
			Object result;
			// Only the hash is compared, not the string itself, so any name with a matching hash
			// takes that branch.
			switch ( name.hashCode() )
			{
				case -2128160755:
					result = instance.super$toString();
					break;
				case -1554832987:
					instance.super$finalize();
					result = null;
					break;
				case -1021472056:
					// The timeout is read through Number, so any boxed numeric type is accepted.
					instance.super$wait(((Number)args[0]).longValue());
					result = null;
					break;
				case 201261558:
					result = instance.super$getClass();
					break;
				case 1403628309:
					// Primitive results are boxed so they fit the Object return type.
					result = new Integer(instance.super$hashCode());
					break;
				case 1814730534:
					result = new Boolean(instance.super$equals(args[0]));
					break;
				case 2025021518:
					result = instance.super$clone();
					break;
				default:
					throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
						name, Integer.valueOf(name.hashCode()), "com/dordalor/cloud/ui/fragment/StarredFragment$1"));
			}
			return result;
		}
		catch ( Throwable thrown )
		{
			// Checked exceptions such as CloneNotSupportedException pass through unwrapped.
			throw rethrow$(thrown);
		}
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow$(final Throwable thrown) throws T
	{
		// The cast to T is erased, so the original throwable is thrown with its own type; the
		// RuntimeException return type lets callers write throw.
		throw (T)thrown;
	}

	private String super$toString()
	{
		return super.toString();
	}

	private void super$finalize() throws Throwable
	{
		super.finalize();
	}

	private void super$wait(final long timeout) throws InterruptedException
	{
		super.wait(timeout);
	}

	private Class super$getClass()
	{
		return super.getClass();
	}

	private int super$hashCode()
	{
		return super.hashCode();
	}

	private boolean super$equals(final Object other)
	{
		return super.equals(other);
	}

	private Object super$clone() throws CloneNotSupportedException
	{
		return super.clone();
	}
}
